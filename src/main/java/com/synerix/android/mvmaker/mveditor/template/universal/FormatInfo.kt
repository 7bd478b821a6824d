/*
 * Holds a canvas format record whose fields map to the JSON keys named in their JsonFieldName
 * annotations.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * The secondary constructor takes integer pixel sizes and converts them to Float, so 1080 by 1920
 * is stored as 1080.0f and 1920.0f.
 */
@Keep
data class FormatInfo(
    @JsonFieldName("ratioId")
    val ratioId: Int,
    @JsonFieldName("formatRatio")
    val formatRatio: Float,
    @JsonFieldName("originalRatio")
    val originalRatio: Float,
    @JsonFieldName("formatWidth")
    val formatWidth: Float,
    @JsonFieldName("formatHeight")
    val formatHeight: Float,
) {
    /** With the canvas size in pixels. */
    constructor(ratioId: Int, formatRatio: Float, originalRatio: Float, formatWidth: Int, formatHeight: Int) :
        this(ratioId, formatRatio, originalRatio, formatWidth.toFloat(), formatHeight.toFloat())
}
