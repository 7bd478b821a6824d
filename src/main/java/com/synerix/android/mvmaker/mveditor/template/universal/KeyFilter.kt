/*
 * Wraps a single Float filter intensity, mapped to the JSON key intensity.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class KeyFilter(
    @JsonFieldName("intensity")
    val intensity: Float
)
