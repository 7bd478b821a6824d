/*
 * Reacts to a canvas-showing flag: when it is true and the popup slider is up, the slider is
 * hidden unless the vfx board fragment exists and is visible; false does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class FragmentVisibilityHandler(private val fragment: VideoFxBottomPanelFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val showingCanvas = value
        if (showingCanvas) {
            if (!fragment.popupVisible) {
                return
            }
            val vfxFragment = fragment.vfxBoardFragment
            if (vfxFragment == null || !vfxFragment.isVisible) {
                fragment.hidePopupSlider()
            }
        }
    }
}
