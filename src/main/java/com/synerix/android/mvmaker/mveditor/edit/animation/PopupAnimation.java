/*
 * Handle animation for a popup panel whose expanded height is 40 percent of the screen, with 300
 * ms animations and no tracking. It also has a dismiss that slides the panel away before removing
 * its owning fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.base.CommonExtsKt;

import lazy.Lazy;
import helpers.ClipEffectHelper;

public final class PopupAnimation extends TopHandleAnimation {
    public final Lazy fullHeight;

    public PopupAnimation(FragmentActivity activity, ConstraintLayout view) {
        super(activity, view);

        this.fullHeight = ClipEffectHelper.lazyOf(new StickerPanelHeight(this));
        ClipEffectHelper.lazyOf(new MenuFitCheck(this, activity));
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
        // The result is truncated after scaling: a 2000 px screen gives 800, and a 1999 px screen
        // gives 799.
        return (int) ((float) CommonExtsKt.getScreenHeight(this.context) * 0.4F);
    }

    @Override
    public final boolean canStayOpen() {
        return false;
    }

    @Override
    public final void trackCollapse() {}

    /** Slides the panel down out of sight, then removes the album panel it belongs to. */
    public final void dismiss(com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment fragment) {
        // The view translates by its current height over getDuration(), 300 ms here.
        // dismissFragment runs only once the animation ends, so the panel stays attached while it
        // slides.
        view.animate().translationY(view.getHeight()).setDuration(getDuration())
                .withEndAction(() -> com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment.Companion.dismissFragment(fragment))
                .start();
    }

}
