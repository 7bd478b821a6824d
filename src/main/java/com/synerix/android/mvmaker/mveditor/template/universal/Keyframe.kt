/*
 * Describes one keyframe stored in template JSON through Gson: a time in microseconds with
 * translation, scale and rotation.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The volume, filter, mask and adjust sections are nullable and default to null, so a keyframe may
 * carry only its transform.
 */
@Keep
data class Keyframe(
    @SerializedName("timeUs")
    val timeUs: Long,
    @SerializedName("tx")
    val tx: Float,
    @SerializedName("ty")
    val ty: Float,
    @SerializedName("scale")
    val scale: Float,
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("volume")
    val volume: KeyVolume? = null,
    @SerializedName("filter")
    val filter: KeyFilter? = null,
    @SerializedName("mask")
    val mask: KeyMask? = null,
    @SerializedName("adjust")
    val adjust: KeyAdjust? = null
)
