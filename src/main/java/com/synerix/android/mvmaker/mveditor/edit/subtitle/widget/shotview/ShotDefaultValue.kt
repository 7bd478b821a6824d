/*
 * Supplies a default value chosen by an integer mode: the pixel size of 5 dp, a PointF at the
 * origin, or a new GestureDispatchCenter. The companion holds one shared instance per mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview

import android.graphics.PointF
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.GestureDispatchCenter
import common.ClipEffectHelper

internal class ShotDefaultValue(private val mode: Int) : () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 ->
                ClipEffectHelper.dpToPx(5.0f)
            1 ->
                PointF(0.0f, 0.0f)
            2 ->
                GestureDispatchCenter()
            else ->
                ClipEffectHelper.dpToPx(4.0f)
        }

    companion object {
        @JvmField val FIVE_DP = ShotDefaultValue(0)

        @JvmField val POINT_ORIGIN = ShotDefaultValue(1)

        @JvmField val GESTURE_FACTORY = ShotDefaultValue(2)

        @JvmField val FOUR_DP = ShotDefaultValue(3)
    }
}
