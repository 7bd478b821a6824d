/*
 * Holds one sticker's data: its source file, timing as an in-point plus a duration, GIF, flip and
 * VIP flags, pixel size, two ordering indices, optional keyframes, effects and optional
 * animations. Each property is tied to a JSON key through JsonFieldName. The secondary constructor
 * takes keyframes and animations under other parameter names, forwards them to keyframeInfos and
 * animationInfo, and leaves index and pipeIndex at 0.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Sticker(
    @JsonFieldName("identifier")
    val identifier: String,
    @JsonFieldName("filePath")
    val filePath: String,
    @JsonFieldName("inPoint")
    val inPoint: Long,
    @JsonFieldName("duration")
    val duration: Long,
    @JsonFieldName("isGif")
    val isGif: Boolean,
    @JsonFieldName("isFlip")
    val isFlip: Boolean,
    @JsonFieldName("pixelWidth")
    val pixelWidth: Int,
    @JsonFieldName("pixelHeight")
    val pixelHeight: Int,
    @JsonFieldName("isVip")
    val isVip: Boolean,
    @JsonFieldName("index")
    var index: Int = 0,
    @JsonFieldName("pipeIndex")
    var pipeIndex: Int = 0,
    @JsonFieldName("keyframeInfos")
    val keyframeInfos: List<Keyframe>? = null,
    @JsonFieldName("effects")
    val effects: Effects,
    @JsonFieldName("animationInfo")
    val animationInfo: Animations?,
) {
    /** The exporter's form: keyframes and animations named as it names them. */
    constructor(
        identifier: String,
        filePath: String,
        inPoint: Long,
        duration: Long,
        isGif: Boolean,
        isFlip: Boolean,
        pixelWidth: Int,
        pixelHeight: Int,
        isVip: Boolean,
        keyframes: List<Keyframe>?,
        effects: Effects,
        animations: Animations?,
    ) : this(
        identifier, filePath, inPoint, duration, isGif, isFlip, pixelWidth, pixelHeight, isVip,
        keyframeInfos = keyframes, effects = effects, animationInfo = animations
    )
}
