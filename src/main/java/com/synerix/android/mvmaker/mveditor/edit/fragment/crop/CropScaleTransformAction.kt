/*
 * Action that sets the controller's crop state to a new scale, shifts its center point by the
 * given offsets, then recomputes region data.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import core.UnitValue
import functions.Block0

class CropScaleTransformAction(
    private val controller: CropLiveWindowController,
    private val toScale: Float,
    private val tx: Float,
    private val ty: Float
) : Block0 {

    override fun invoke(): UnitValue {
        val state = controller.cropState
        state.baseScale = toScale
        state.scale = toScale
        state.pivotX = 0f
        state.pivotY = 0f
        val point = controller.centerPoint
        point.x = point.x - tx
        point.y = point.y - ty
        // Recomputed last so it reflects the updated scale and center.
        controller.regionData = controller.calcRegionData()
        return UnitValue.INSTANCE
    }

}
