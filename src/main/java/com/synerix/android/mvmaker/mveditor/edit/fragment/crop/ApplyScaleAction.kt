/*
 * Sets the controller's crop scale and base scale to one value, then recomputes the region data
 * and the cut rectangle's width-to-height aspect ratio.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

class ApplyScaleAction(
    private val controller: CropLiveWindowController,
    private val toScale: Float
) : () -> Unit {
    override fun invoke() {
        controller.cropState.scale = toScale
        controller.cropState.baseScale = toScale
        controller.regionData = controller.calcRegionData()
        controller.aspectRatio = controller.cutRectLayout.getRectWidth() * 1.0f / controller.cutRectLayout.getRectHeight()
    }
}
