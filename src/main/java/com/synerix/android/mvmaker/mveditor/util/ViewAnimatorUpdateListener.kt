/*
 * Applies each animation frame to a ConstraintLayout. Mode 0 writes the animated Int as the height
 * and reassigns the layout params; any other mode writes the animated Float as alpha. The
 * animator's value type must match the mode, or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.util

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

internal class ViewAnimatorUpdateListener(
    private val targetView: ConstraintLayout,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val view = targetView
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.layoutParams = layoutParams
            }

            else -> {
                targetView.alpha = animation.animatedValue as Float
            }
        }
    }
}
