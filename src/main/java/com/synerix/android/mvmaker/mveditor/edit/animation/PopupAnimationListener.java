/*
 * Animation listener for the editor's llPopup view: variant 0 handles a hide, and any other
 * variant handles a show. Both keep controller.popupMenuActive true from the animation's start to
 * its end. The show makes the popup visible when it starts, and the hide makes it invisible when
 * it ends. Both then clear the finished animation from the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.VideoEditBinding;

public final class PopupAnimationListener implements Animation.AnimationListener {

    public final int variant;
    public final EditGuideController controller;

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        int variant = this.variant;
        EditGuideController controller = this.controller;
        switch (variant) {
            case 0: {
                controller.popupMenuActive = false;
                VideoEditBinding binding = controller.rootBinding;
                View popupView = binding.llPopup;
                Intrinsics.checkNotNullExpressionValue(popupView, "llPopup");
                // INVISIBLE rather than GONE, so the hidden popup keeps its layout space.
                popupView.setVisibility(View.INVISIBLE);
                binding.llPopup.clearAnimation();
                break;
            }
            default:
                controller.popupMenuActive = false;
                controller.rootBinding.llPopup.clearAnimation();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int variant = this.variant;
        EditGuideController controller = this.controller;
        switch (variant) {
            case 0:
                // The hide leaves visibility alone at the start, so the popup stays on screen
                // while it animates out.
                controller.popupMenuActive = true;
                break;
            default: {
                controller.popupMenuActive = true;
                View popupView = controller.rootBinding.llPopup;
                Intrinsics.checkNotNullExpressionValue(popupView, "llPopup");
                popupView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * The argument order is (controller, variant); variant 0 selects the hide handling.
     */
    public PopupAnimationListener(EditGuideController controller, int variant) {
        super();
        this.variant = variant;
        this.controller = controller;
    }
}
