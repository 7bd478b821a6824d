/*
 * Moves a TopHandleAnimation's view with an Int ValueAnimator. At endTranslation it restores the
 * saved height, resets translation to 0 and reports expanded; at 0 it reports collapsed.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class HeightAnimatorListener(
    val owner: TopHandleAnimation,
    val endTranslation: Int,
    val layoutParams: ViewGroup.LayoutParams,
    val originalHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, for example one built with ofInt; any other value
        // type throws ClassCastException.
        val translation = animation.animatedValue as Int
        val view: View = owner.view
        view.translationY = translation.toFloat()
        if (translation == endTranslation) {
            layoutParams.height = originalHeight
            view.layoutParams = layoutParams
            view.translationY = 0f
            owner.listener?.onExpandChanged(true)
        } else if (translation == 0) {
            owner.listener?.onExpandChanged(false)
        }
    }
}
