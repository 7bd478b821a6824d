/*
 * Groups a list of CompoundInfo captions under one identifier, with timing (inPoint, duration),
 * two indices and a scale, rotation, tx and ty transform, all mapped from template JSON, plus
 * optional Keyframe entries.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * keyframeInfos defaults to null only when built in Kotlin. Gson cannot use that default because
 * the other parameters have none, yet a missing key still leaves it null.
 */
@Keep
data class CompoundText(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("packageID")
    val packageID: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("captions")
    val captions: List<CompoundInfo>,

    @SerializedName("inPoint")
    val inPoint: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("index")
    val index: Int,
    @SerializedName("pipeIndex")
    val pipeIndex: Int,
    @SerializedName("scale")
    val scale: Float,
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("tx")
    val tx: Float,
    @SerializedName("ty")
    val ty: Float,
    @SerializedName("keyframeInfos")
    val keyframeInfos: List<Keyframe>? = null
)
