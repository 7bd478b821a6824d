/*
 * Holds a set of image adjustment values, such as brightness, contrast, tint and vignette, each
 * mapped to the JSON key of the same name.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Every field is nullable, so any adjustment may be null, which is distinct from an explicit 0;
 * code that reads these values must handle null for each one.
 */
@Keep
data class KeyAdjust(
    @JsonFieldName("brightness")
    val brightness: Float?,
    @JsonFieldName("contrast")
    val contrast: Float?,
    @JsonFieldName("saturation")
    val saturation: Float?,
    @JsonFieldName("highlight")
    val highlight: Float?,
    @JsonFieldName("temperature")
    val temperature: Float?,
    @JsonFieldName("tint")
    val tint: Float?,
    @JsonFieldName("fade")
    val fade: Float?,
    @JsonFieldName("sharpen")
    val sharpen: Float?,
    @JsonFieldName("noise")
    val noise: Float?,
    @JsonFieldName("vignette")
    val vignette: Float?,
    @JsonFieldName("shadow")
    val shadow: Float?
)
