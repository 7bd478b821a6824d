/*
 * Holds one media clip of a template as a plain data record: its identifier, pixel size and ratio,
 * source path, duration, trim times, timeline in and out points, and type codes, plus settings for
 * volume, effects, keyframes, blending, animation, transition, speed, reverse, adjustments and
 * chroma key. Each property carries a JsonFieldName whose key equals the property's own name. Of
 * the settings, only effects and blendingInfo are non-null; the rest may be null.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Keep stops the Android code shrinker from removing or renaming this class. The only mutable
 * properties are pipeIndex and index, both defaulting to 0, so callers can set them after
 * construction. trackType defaults to "normal" and isFreezeFrame to false.
 */
@Keep
data class TemplateMedia(
    @JsonFieldName("identifier")
    val identifier: String,
    @JsonFieldName("pixelWidth")
    val pixelWidth: Int,
    @JsonFieldName("pixelHeight")
    val pixelHeight: Int,
    @JsonFieldName("pipeIndex")
    var pipeIndex: Int = 0,
    @JsonFieldName("videoRatio")
    val videoRatio: Float,
    @JsonFieldName("index")
    var index: Int = 0,
    @JsonFieldName("path")
    val path: String,

    @JsonFieldName("duration")
    val duration: Long,

    @JsonFieldName("trimBeginTime")
    val trimBeginTime: Long,
    @JsonFieldName("trimEndTime")
    val trimEndTime: Long,

    @JsonFieldName("inPoint")
    val inPoint: Long,
    @JsonFieldName("outPoint")
    val outPoint: Long,
    @JsonFieldName("mediaType")
    val mediaType: Int,
    @JsonFieldName("trackType") val trackType: String = "normal",
    @JsonFieldName("clipType")
    val clipType: Int,
    @JsonFieldName("volumeInfo")
    val volumeInfo: Volume?,
    @JsonFieldName("fixed")
    val fixed: Boolean,
    @JsonFieldName("isFreezeFrame")
    val isFreezeFrame: Boolean = false, //定格
    @JsonFieldName("effects")
    val effects: Effects,

    @JsonFieldName("keyframeInfos")
    val keyframeInfos: List<Keyframe>?,

    @JsonFieldName("blendingInfo")
    val blendingInfo: Blending,

    @JsonFieldName("audioEffectName")
    val audioEffectName: String?,

    @JsonFieldName("animationInfo") val animationInfo: Animations?,
    @JsonFieldName("transition") val transition: Transition?,
    @JsonFieldName("speedInfo") val speedInfo: Speed?,
    @JsonFieldName("reverseInfo") val reverseInfo: Reverse?,
    @JsonFieldName("adjustInfos") val adjustInfos: List<Adjust>?,
    @JsonFieldName("chromaKey") val chromaKey: ChromaKey?,
)
