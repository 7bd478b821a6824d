/*
 * Describes one audio clip of a template as an immutable record that Gson reads and writes, each
 * property bound to the JSON key in its SerializedName annotation, so renaming a property leaves
 * the format unchanged. Volume and Keyframe values nest inside it.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class, which Gson's reflection needs.
 */
@Keep
data class Audio(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("path") val path: String,
    @SerializedName("inPoint") val inPoint: Long,
    @SerializedName("outPoint") val outPoint: Long,
    @SerializedName("duration") val duration: Long,
    @SerializedName("trimBeginTime") val trimBeginTime: Long,
    @SerializedName("trimEndTime") val trimEndTime: Long,
    @SerializedName("pipeIndex") val pipeIndex: Int,
    @SerializedName("audioType") val audioType: Int,
    @SerializedName("volumeInfo") val volumeInfo: Volume?,
    @SerializedName("effectName") val effectName: String?,
    @SerializedName("artist") val artist: String,
    @SerializedName("title") val title: String,
    @SerializedName("isCommercial") val isCommercial: Boolean,
    @SerializedName("extraInfo") val extraInfo: String?,
    @SerializedName("keyframeInfos") val keyframeInfos: List<Keyframe>? = null,
    @SerializedName("beatInfos") val beatInfos: List<Long>? = null,
)
