/*
 * Returns a default value chosen by the index fixed at construction. Indices 0 and 1 each create a
 * new NvsIconGenerator on every call, index 2 gives the full screen width from TimelineUtils,
 * index 3 gives a fixed message string, and any other index gives half the screen width. The
 * companion holds shared instances for indices 0 to 4. The result type is Any, so callers must
 * cast it.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.meicam.sdk.NvsIconGenerator
import util.TimelineUtils

class TimelineDefaultsSupplier(val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> when (index) {
            0 -> NvsIconGenerator()
            else -> NvsIconGenerator()
        }
        1 -> when (index) {
            0 -> NvsIconGenerator()
            else -> NvsIconGenerator()
        }
        2 -> when (index) {
            2 -> TimelineUtils.getScreenWidth()
            else -> TimelineUtils.getScreenWidth() / 2
        }
        3 -> "previous rank has not been done yet!"
        else -> when (index) {
            2 -> TimelineUtils.getScreenWidth()
            else -> TimelineUtils.getScreenWidth() / 2
        }
    }

    companion object {
        val ZERO = TimelineDefaultsSupplier(0)
        val ONE = TimelineDefaultsSupplier(1)
        val TWO = TimelineDefaultsSupplier(2)
        val THREE = TimelineDefaultsSupplier(3)
        val FOUR = TimelineDefaultsSupplier(4)
    }
}
