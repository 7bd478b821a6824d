@file:JvmName("LayoutParamsNames")
package a0

import androidx.constraintlayout.widget.ConstraintLayout

/** ConstraintLayout.LayoutParams under the program's short name (for its Kotlin callers). */
typealias h_2 = ConstraintLayout.LayoutParams

/** verticalBias under its short name. */
var ConstraintLayout.LayoutParams.F: Float
    get() = verticalBias
    set(value) { verticalBias = value }
