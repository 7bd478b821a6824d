package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Kept through code shrinking; both fields are required, with no defaults.
 */
@Keep
data class Blending(
    @b_2("opacity") val opacity: Float,
    @b_2("blendingMode") val blendingMode: Int
)
