/*
 * Handle animation for an effects panel that fills in TopHandleAnimation's hooks. The expanded
 * height is half the screen and animations take 300 ms. Every expand records one of two tracking
 * events, chosen by isPip. The full height used for the release threshold comes from the value
 * held by fullHeight.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.base.CommonExtsKt;

import lazy.Lazy;
import helpers.ClipEffectHelper;

public final class FxPullUpAnimation extends TopHandleAnimation {
    public final boolean isPip;
    public final Lazy fullHeight;
    public final Lazy menuFitCheck;

    public FxPullUpAnimation(FragmentActivity activity, ConstraintLayout view, boolean isPip) {
        super(activity, view);
        this.isPip = isPip;
        this.fullHeight = ClipEffectHelper.lazyOf(new StickerPanelHeight(this));
        this.menuFitCheck = ClipEffectHelper.lazyOf(new MenuSpaceCheck(this, activity));
    }

    @Override
    public final long getDuration() {
        return 300L;
    }

    @Override
    public final int getFullHeight() {
        return ((Number) this.fullHeight.getValue()).intValue();
    }

    @Override
    public final int getHalfHeight() {
        return (CommonExtsKt.getScreenHeight(this.context) / 2);
    }

    /**
     * Returning false means scrolls that stop between the limits notify the listener with false.
     */
    @Override
    public final boolean canStayOpen() {
        return false;
    }

    @Override
    public final void trackCollapse() {
        if (isPip) {
            com.google.common.base.m_2.j0("ve_9_19_pip_fx_pullup");
        } else {
            com.google.common.base.m_2.j0("ve_3_20_video_fx_pullup");
        }
    }
}
