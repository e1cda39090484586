/*
 * A Dialog whose setContentView overloads size and place its window, and whose dismiss can animate
 * the content out before closing. The window and its layout parameters are fetched once in the
 * constructor and edited by each overload. The View overloads record the content view, and dismiss
 * uses it to slide the view right and fade it before closing. The two slide helpers hook the show
 * event to animate a given view in. Only the last of them to be called takes effect, since each
 * sets the single OnShowListener.
 */
package com.evnenor.liuxuemm.myview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evnenor.liuxuemm.appBase.ScreenInfo;

public class HDialog extends Dialog {

    /**
     * Changes to lp reach the window only through the mWindow.setAttributes call that ends each
     * overload.
     */
    private Window mWindow;
    private WindowManager.LayoutParams lp;
    private View mContentView;

    public HDialog(Context context) {
        super(context);
        mWindow = getWindow();
        lp = mWindow.getAttributes();
    }

    public HDialog(Context context, int theme) {
        super(context,theme);
        mWindow = getWindow();
        lp = mWindow.getAttributes();
    }

    @Override
    public void setContentView(int layoutResID){
        // This overload does not record mContentView, so unless an earlier View overload set it,
        // dismiss closes at once without animating.
        super.setContentView(layoutResID);
        // On a 1080 px wide screen the window is 1060 px wide, and its height follows the content.
        lp.width = ScreenInfo.screenWidth - 20;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    @Override
    public void setContentView(View contentView){
        super.setContentView(contentView);
        // 30 px narrower than the screen, e.g. 1050 px on a 1080 px screen.
        lp.width = ScreenInfo.screenWidth - 30;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mContentView = contentView;
    }

    public void setContentView(View contentView,int margin){
        super.setContentView(contentView);
        // margin is the total horizontal margin in px: margin 40 on a 1080 px screen gives 1040.
        lp.width = ScreenInfo.screenWidth -margin;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //Dim behind dialog window  AMOUNT 0.0f-1.0f
        lp.dimAmount = 0.0f;
        mWindow.setAttributes(lp);
        mContentView = contentView;
    }

    public void setContentView(View contentView,int x,int y){
        super.setContentView(contentView);
        // lp.x and lp.y are offsets whose meaning depends on the window's gravity, which is left
        // as it is here.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //Current position
        lp.x =x;
        lp.y =y;
        mWindow.setAttributes(lp);
        mContentView = contentView;
    }

    public void setContentView(View contentView,int width,int height,int sx,int sy){
        super.setContentView(contentView);
        // width and height can be pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        lp.width = width;
        lp.height = height;
        //Current position
        lp.x = sx;
        lp.y = sy;
        mWindow.setAttributes(lp);
        mContentView = contentView;
    }

    @Override
    public void show(){
        super.show();
    }

    @Override
    public void dismiss(){
        if(mContentView!=null) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mContentView, "translationX", 0, ScreenInfo.screenWidth).setDuration(100),
                    ObjectAnimator.ofFloat(mContentView, "alpha", 1, 0).setDuration(100)
            );
            // The listener is added just after start, but onAnimationEnd still arrives because the
            // 100 ms animation ends on a later frame.
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Calls Dialog.dismiss directly, because this.dismiss would start the exit
                    // animation again. The view's translation and alpha are then reset so it looks
                    // normal if the dialog is shown again.
                    HDialog.super.dismiss();
                    mContentView.setTranslationX(0);
                    mContentView.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }else{
            super.dismiss();
        }
    }

    /**
     * Slides the view in from one screen width to the left over 700 ms while it fades in over 1050
     * ms. The view need not be the recorded content view.
     */
    public void setSlideLeftAnimator(final View view){
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(view, "translationX", -ScreenInfo.screenWidth, 0).setDuration(700),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(1050)
                );
                animatorSet.start();
            }
        });
    }

    /**
     * Enters from the right in 100 ms, mirroring the 100 ms exit that dismiss plays.
     */
    public void setSlideRightAnimator(final View view){
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(view, "translationX", ScreenInfo.screenWidth, 0).setDuration(100),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(100)
                );
                animatorSet.start();
            }
        });
    }
}
