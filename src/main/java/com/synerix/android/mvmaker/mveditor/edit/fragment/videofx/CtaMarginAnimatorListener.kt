/*
 * Animator update listener that moves the ivCTAMedia view by setting its bottom margin to the
 * fragment's popupHeight minus the current animated float, on each frame.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class CtaMarginAnimatorListener(
    val fragment: VideoFxBottomPanelFragment,
    val variant: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (variant) {
            0 -> {
                // A non-float animated value ends this update without changing the layout.
                val value = (animation.animatedValue as? Float) ?: return
                val ivCTAMedia = fragment.binding.ivCTAMedia
                val params = ivCTAMedia.layoutParams as ViewGroup.MarginLayoutParams
                // For example, popupHeight 600 and an animated value of 200.7 give a bottom margin
                // of 600 - 200 = 400, because toInt drops the fraction.
                params.bottomMargin = (fragment.popupHeight - value.toInt())
                // The params are assigned back so the view takes the new margin; changing
                // bottomMargin alone does not request a layout.
                ivCTAMedia.layoutParams = params
            }

            else -> {
                val value = (animation.animatedValue as? Float) ?: return
                val ivCTAMedia = fragment.binding.ivCTAMedia
                val params = ivCTAMedia.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = (fragment.popupHeight - value.toInt())
                ivCTAMedia.layoutParams = params
            }
        }
    }
}
