/*
 * Compares two floats as a reusable function: mode 0 tests p1 < p2 and any other mode tests p1 >
 * p2. The companion holds one shared instance for each mode.
 */
package com.synerix.android.vfx.effect.util

class FloatComparator(
    val mode: Int
) : Function2<Float, Float, Boolean> {

    companion object {

        @JvmField
        val LESS_THAN = FloatComparator(0)

        @JvmField
        val GREATER_THAN = FloatComparator(1)
    }

    override fun invoke(p1: Float, p2: Float): Boolean {
        return when (mode) {
            // A NaN argument makes either mode return false.
            0 -> p1 < p2
            else -> p1 > p2
        }
    }
}
