/*
 * Holds one effect parameter, with an integer type, a name and a Float value, each mapped to the
 * JSON key of the same name.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class FxParam(
    @JsonFieldName("type")
    val type: Int,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("value")
    val value: Float,
)
