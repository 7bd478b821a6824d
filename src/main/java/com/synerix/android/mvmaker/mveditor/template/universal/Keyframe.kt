package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Volume, filter, mask and adjust default to null, so a keyframe may hold only its transform.
 */
@Keep
data class Keyframe(
    @b_2("timeUs")
    val timeUs: Long,
    @b_2("tx")
    val tx: Float,
    @b_2("ty")
    val ty: Float,
    @b_2("scale")
    val scale: Float,
    @b_2("rotation")
    val rotation: Float,
    @b_2("volume")
    val volume: KeyVolume? = null,
    @b_2("filter")
    val filter: KeyFilter? = null,
    @b_2("mask")
    val mask: KeyMask? = null,
    @b_2("adjust")
    val adjust: KeyAdjust? = null
)
