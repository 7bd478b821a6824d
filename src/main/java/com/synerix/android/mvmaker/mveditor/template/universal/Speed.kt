package com.synerix.android.mvmaker.mveditor.template.universal

import android.graphics.PointF
import androidx.annotation.Keep
import ke.b_2

/**
 * curvePoints and fullCurvePoints may be null; every other field must be supplied.
 */
@Keep
data class Speed(
    @b_2("type")
    val type: Int,
    @b_2("keepAudioPitch")
    val keepAudioPitch: Boolean,
    @b_2("speed")
    val speed: Float,
    @b_2("curveType")
    val curveType: Int,
    @b_2("curvePoints")
    val curvePoints: List<PointF>?,
    @b_2("fullCurvePoints")
    val fullCurvePoints: List<PointF>?
)
