/*
 * Holds Gson-mapped speed settings for a clip: a type code, a constant speed value, a
 * pitch-keeping flag and an optional curve.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import android.graphics.PointF
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both curve point lists use Android PointF and are nullable, so readers must handle a missing
 * curve.
 */
@Keep
data class Speed(
    @SerializedName("type")
    val type: Int,
    @SerializedName("keepAudioPitch")
    val keepAudioPitch: Boolean,
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("curveType")
    val curveType: Int,
    @SerializedName("curvePoints")
    val curvePoints: List<PointF>?,
    @SerializedName("fullCurvePoints")
    val fullCurvePoints: List<PointF>?
)
