/*
 * Drives the vfx popup's show and hide animations: mode 0 hides the popup and bottom menu, any
 * other mode shows the popup, and isSeeking is true while either animation runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

internal class VfxPopupAnimatorListener(
    private val mode: Int,
    private val owner: VideoFxBottomPanelFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                owner.isSeeking = true
            }
            else -> {
                owner.isSeeking = true
                // Made visible at the start so the popup is seen while it animates in.
                owner.binding.llVfxPopup.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                owner.isSeeking = false
                // Views are hidden only at the end so the hide animation stays visible.
                owner.binding.llVfxPopup.visibility = View.INVISIBLE
                owner.binding.llVfxBottomMenu.visibility = View.INVISIBLE
                val layoutParams = owner.binding.ivCTAMedia.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                owner.binding.ivCTAMedia.layoutParams = layoutParams
            }
            else -> {
                owner.isSeeking = false
                val layoutParams = owner.binding.ivCTAMedia.layoutParams as ViewGroup.MarginLayoutParams
                // Lifts ivCTAMedia by popupHeight above its bottom while the popup is shown; the
                // hide branch resets this margin to 0.
                layoutParams.bottomMargin = owner.popupHeight
                owner.binding.ivCTAMedia.layoutParams = layoutParams
            }
        }
    }
}
