package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import util.TimelineUtils

/**
 * Returns half the screen width for mode 0 and every mode other than 1, and the full screen width
 * for mode 1. The value is read from TimelineUtils on each call, and integer division drops the
 * remainder, so 1081 gives 540.
 */
class TimelineWidthProvider(val mode: Int) : () -> Int {
    override fun invoke(): Int {
        return when (mode) {
            0 -> {
                val screenWidth = TimelineUtils.screenWidth()
                screenWidth / 2
            }

            1 -> {
                val screenWidth = TimelineUtils.screenWidth()
                screenWidth
            }

            else -> {
                val halfWidth = TimelineUtils.screenWidth().let { it / 2 }
                halfWidth
            }
        }
    }

    companion object {
        val FULL_WIDTH = TimelineWidthProvider(1)
        val HALF_WIDTH = TimelineWidthProvider(0)
        /**
         * HALF_WIDTH2 uses mode 2, which falls to the else branch and so matches HALF_WIDTH.
         */
        val HALF_WIDTH2 = TimelineWidthProvider(2)
    }
}
