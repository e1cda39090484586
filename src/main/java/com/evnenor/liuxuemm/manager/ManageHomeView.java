/*
 * Keeps a package-private list of HomeViewBean entries that starts empty.
 */
package com.evnenor.liuxuemm.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * HomePage show column data
 */
public class ManageHomeView {
    List<HomeViewBean> homeViewLS;

    public ManageHomeView(){
        homeViewLS = new ArrayList<HomeViewBean>();
    }
}
