/*
 * Moves a TopHandleAnimation's view with an Int ValueAnimator. Reaching 0 reports expanded and
 * reaching endTranslation reports collapsed, the reverse of HeightAnimatorListener; if
 * endTranslation is 0, only expanded is reported.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.animation.ValueAnimator

class TranslationAnimatorListener(
    val owner: TopHandleAnimation,
    val endTranslation: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val translation = animation.animatedValue as Int
        owner.view.translationY = translation.toFloat()
        if (translation == 0) {
            owner.listener?.onExpandChanged(true)
        } else if (translation == endTranslation) {
            owner.listener?.onExpandChanged(false)
        }
    }
}
