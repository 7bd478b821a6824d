/*
 * Moves a ScaleRuler's offset from a ValueAnimator. Type 0 adds each animated Int to the offset as
 * a delta and keeps the result in range, while any other type uses the animated Float as the new
 * offset. In both cases the value is copied to baseOffset and the ruler redraws.
 */
package com.synerix.android.mvmaker.mveditor.edit.view

import android.animation.ValueAnimator

class ZoomAnimatorListener(
    private val mCancelView: ScaleRuler,
    private val mType: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mType) {
            0 -> {
                // The animated value must be an Int for type 0 and a Float otherwise, or the cast
                // throws; with a width of 1000, the offset can reach at most 500.
                val offsets = mCancelView.offset + animation.animatedValue as Int
                mCancelView.offset = offsets
                // Keep the offset between the max-scale position and half the view width
                if (mCancelView.offset >= mCancelView.width / 2) {
                    mCancelView.offset = (mCancelView.width / 2).toFloat()
                } else if (mCancelView.offset <= mCancelView.scaleToOffset(mCancelView.maxScale)) {
                    mCancelView.offset = mCancelView.scaleToOffset(mCancelView.maxScale)
                }
            }

            else ->
                mCancelView.offset =
                    animation.animatedValue as Float
        }
        // baseOffset is kept equal to the clamped offset, so later gestures on the ruler start
        // from the animated position.
        mCancelView.baseOffset = mCancelView.offset
        mCancelView.invalidate()
    }

}
