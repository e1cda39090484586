/*
 * Holds a view taken from a ForLayoutView built from the given layout ID, paired with a
 * NavBarBean; both are set once in the constructor through private setters, so callers can only
 * read them.
 */
package com.evnenor.liuxuemm.manager;

import android.content.Context;
import android.view.View;

import com.evnenor.view.ForLayoutView;

public class HomeViewBean {
    private View showView;
    private NavBarBean navBarBean;

    public HomeViewBean(Context context, int layoutID ,NavBarBean navBarBean){
        setShowView(new ForLayoutView(context,layoutID).getView());
        setNavBarBean(navBarBean);
    }

    public View getShowView() {
        return showView;
    }

    private void setShowView(View showView) {
        this.showView = showView;
    }

    public NavBarBean getNavBarBean() {
        return navBarBean;
    }

    private void setNavBarBean(NavBarBean navBarBean) {
        this.navBarBean = navBarBean;
    }
}
