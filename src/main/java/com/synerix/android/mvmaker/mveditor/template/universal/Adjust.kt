/*
 * One adjustment entry read from the template JSON, keyed by type, path, intensity and isVip. No
 * field is nullable.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Adjust(
    @JsonFieldName("type")
    val type: Int,
    @JsonFieldName("path")
    val path: String,
    @JsonFieldName("intensity")
    val intensity: Float,
    @JsonFieldName("isVip")
    val isVip: Boolean
)
