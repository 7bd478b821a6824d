/*
 * Animation listener for a view owned by a PaidBannerController: variant 0 shows the view, and
 * variant 1 hides it. The show makes the view visible at the start and clears controller.isShowing
 * at the end. The hide clears controller.isHiding and makes the view invisible at the end. Both
 * then detach the finished animation.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {

    public final int variant;
    public final View view;
    public final PaidBannerController controller;

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (variant) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (variant) {
            case 0:
                controller.isShowing = false;
                view.clearAnimation();
                break;
            default:
                controller.getClass();
                controller.isHiding = false;
                view.setVisibility(View.INVISIBLE);
                view.clearAnimation();
                break;
        }
    }

    /**
     * The argument order picks the variant: (controller, view) builds the hide listener.
     */
    public ViewAnimationListener(PaidBannerController paidBannerController, View view) {
        super();
        variant = 1;

        controller = paidBannerController;
        this.view = view;
    }

    /**
     * (view, controller) builds the show listener.
     */
    public ViewAnimationListener(View view, PaidBannerController paidBannerController) {
        super();
        variant = 0;

        this.view = view;
        controller = paidBannerController;
    }

}
