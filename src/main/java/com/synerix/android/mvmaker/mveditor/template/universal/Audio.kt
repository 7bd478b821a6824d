package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Kept through code shrinking; each annotation string repeats its property name. Only volumeInfo,
 * effectName, extraInfo, keyframeInfos and beatInfos may be null, and the last two default to
 * null.
 */
@Keep
data class Audio(
    @b_2("identifier") val identifier: String,
    @b_2("path") val path: String,
    @b_2("inPoint") val inPoint: Long,
    @b_2("outPoint") val outPoint: Long,
    @b_2("duration") val duration: Long,
    @b_2("trimBeginTime") val trimBeginTime: Long,
    @b_2("trimEndTime") val trimEndTime: Long,
    @b_2("pipeIndex") val pipeIndex: Int,
    @b_2("audioType") val audioType: Int,
    @b_2("volumeInfo") val volumeInfo: Volume?,
    @b_2("effectName") val effectName: String?,
    @b_2("artist") val artist: String,
    @b_2("title") val title: String,
    @b_2("isCommercial") val isCommercial: Boolean,
    @b_2("extraInfo") val extraInfo: String?,
    @b_2("keyframeInfos") val keyframeInfos: List<Keyframe>? = null,
    @b_2("beatInfos") val beatInfos: List<Long>? = null,
)
