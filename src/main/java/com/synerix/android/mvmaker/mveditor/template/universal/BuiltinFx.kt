package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Kept through code shrinking; all four fields are required and non-null.
 */
@Keep
data class BuiltinFx(
    @b_2("intensity") val intensity: Float,
    @b_2("builtinName") val builtinName: String,
    @b_2("strokeOnly") val strokeOnly: Boolean,
    @b_2("grayScale") val grayScale: Boolean
)
