/*
 * Applies a new rotation to the live window and crop state and takes scale and base scale from the
 * shared ref. It folds the pivot into the center point and zeroes it, then updates the minimum
 * scale for the current cut rectangle and refreshes that rectangle.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import android.graphics.PointF
import kotlin.jvm.internal.Ref

class RotateAction(
    private val newDegree: Ref.IntRef,
    private val controller: CropLiveWindowController,
    private val scale: Ref.FloatRef
) : () -> Unit {
    override fun invoke() {
        var curRotation = (newDegree.element % 360) * 1.0f
        // Only angles within 90 of a full turn change: -300 gives tr 60 and becomes 60, -270 gives
        // tr 90 and stays, and 300 is folded but stays 300.
        val tr = 360.0f - kotlin.math.abs(curRotation)
        // Angles close to a full turn are wrapped into 0..360.
        if (tr < 90.0f) {
            curRotation = (curRotation + 360.0f) % 360.0f
        }
        controller.liveWindow.setRotation(curRotation)
        val state = controller.cropState
        state.rotation = curRotation.toInt()
        state.scale = scale.element
        state.baseScale = scale.element
        // The pivot is subtracted before it is zeroed below; the other order would subtract zero.
        controller.centerPoint.apply {
            x -= state.pivotX
            y -= state.pivotY
        }
        state.pivotY = 0.0f
        state.pivotX = 0.0f
        val point = PointF(controller.cutRectLayout.getRectWidth(), controller.cutRectLayout.getRectHeight())
        controller.updateMinScale(point)
        controller.cutRectLayout.refresh()
    }
}
