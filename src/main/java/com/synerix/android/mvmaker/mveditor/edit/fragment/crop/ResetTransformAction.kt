/*
 * Sets crop scale and base scale to one value, zeroes the pivot and shifts the center point back
 * by the translation, e.g. (100, 50) minus (20, 10) gives (80, 40).
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

class ResetTransformAction(
    private val controller: CropLiveWindowController,
    private val scale: Float,
    private val translateX: Float,
    private val translateY: Float
) : () -> Unit {
    override fun invoke() {
        val state = controller.cropState
        state.scale = scale
        state.baseScale = scale
        state.pivotX = 0.0f
        state.pivotY = 0.0f
        controller.centerPoint.apply {
            x -= translateX
            y -= translateY
        }
    }
}
