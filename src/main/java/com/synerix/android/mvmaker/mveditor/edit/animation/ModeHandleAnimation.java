/*
 * Handle animation using the base behaviour without tracking: the expanded height is half the
 * screen, animations take 300 ms, and the full height is read from the value held by fullHeight.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.base.CommonExtsKt;

import lazy.Lazy;
import helpers.ClipEffectHelper;

public final class ModeHandleAnimation extends TopHandleAnimation {

	public final Lazy fullHeight = ClipEffectHelper.lazyOf(new PanelHeightGetter(this));

	public final Lazy menuFitCheck;

	/** Whether the panel may open at half height (the menu fits above it): menuFitCheck. */
	public final Lazy<Boolean> halfHeight;

	public ModeHandleAnimation(FragmentActivity activity, ConstraintLayout view) {
		super(activity, view);
		menuFitCheck = ClipEffectHelper.lazyOf(new MenuFitCheckAlt(this, activity));
		halfHeight = menuFitCheck;
	}

	@Override
	public final long getDuration() {
		return 300L;
	}

	@Override
	public final int getFullHeight() {
		return ((Number)fullHeight.getValue()).intValue();
	}

	@Override
	public final int getHalfHeight() {
		return CommonExtsKt.getScreenHeight(context) / 2;
	}

	/**
	 * Returning false means scrolls that stop between the limits notify the listener with false.
	 */
	@Override
	public final boolean canStayOpen() {
		return false;
	}

	/**
	 * animateExpand calls this at the start of every expand; this panel records nothing.
	 */
	@Override
	public final void trackCollapse() {
	}
}
