package com.synerix.android.mvmaker.mveditor.edit.animation;

/**
 * Set through TopHandleAnimation.listener. It fires on each scroll step, so the same value can
 * arrive many times in a row.
 */
public interface OnExpandChangedListener {

	// true when the height is pinned to its lower or upper limit
	void onExpandChanged(boolean reachedLimit);
}
