/*
 * Sets crop scale and base scale to one value, recomputing neither region data nor aspect ratio.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

class ScaleOnlyAction(
    private val controller: CropLiveWindowController,
    private val toScale: Float
) : () -> Unit {
    override fun invoke() {
        controller.cropState.scale = toScale
        controller.cropState.baseScale = toScale
    }
}
