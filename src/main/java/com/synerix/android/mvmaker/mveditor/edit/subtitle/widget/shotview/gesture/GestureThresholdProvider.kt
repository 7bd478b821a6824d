/*
 * Returns a value keyed by an integer mode: dp-based pixel thresholds for most modes, a log
 * message for mode 2, and a new MultiFingersGestureStrategy for mode 4. The companion holds one
 * shared instance per mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture

import common.ClipEffectHelper

internal class GestureThresholdProvider(private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0, 1, 3, 5 -> getDpValue()
            2 -> "method->handleOneFingerEvent mCurGestureStrategy is null"
            4 -> MultiFingersGestureStrategy()
            else -> getDpValue()
        }
    }

    /**
     * If called directly with mode 2 or 4, this also returns the 12 dp fallback.
     */
    fun getDpValue(): Int {
        return when (mode) {
            0 -> ClipEffectHelper.dpToPx(5.0f)
            1 -> ClipEffectHelper.dpToPx(10.0f)
            3 -> ClipEffectHelper.dpToPx(10.0f)
            5 -> ClipEffectHelper.dpToPx(8.0f)
            else -> ClipEffectHelper.dpToPx(12.0f)
        }
    }

    companion object {
        @JvmField val ZERO = GestureThresholdProvider(0)

        @JvmField val ONE = GestureThresholdProvider(1)

        @JvmField val TWO = GestureThresholdProvider(2)

        @JvmField val THREE = GestureThresholdProvider(3)

        @JvmField val FOUR = GestureThresholdProvider(4)

        @JvmField val FIVE = GestureThresholdProvider(5)

        @JvmField val SIX = GestureThresholdProvider(6)
    }
}
