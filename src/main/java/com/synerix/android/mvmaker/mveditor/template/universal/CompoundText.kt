package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * packageID and path may be null; keyframeInfos defaults to null, so Kotlin callers can omit it,
 * while captions must always be given.
 */
@Keep
data class CompoundText(
    @b_2("identifier")
    val identifier: String,
    @b_2("packageID")
    val packageID: String?,
    @b_2("path")
    val path: String?,
    @b_2("captions")
    val captions: List<CompoundInfo>,

    @b_2("inPoint")
    val inPoint: Long,
    @b_2("duration")
    val duration: Long,
    @b_2("index")
    val index: Int,
    @b_2("pipeIndex")
    val pipeIndex: Int,
    @b_2("scale")
    val scale: Float,
    @b_2("rotation")
    val rotation: Float,
    @b_2("tx")
    val tx: Float,
    @b_2("ty")
    val ty: Float,
    @b_2("keyframeInfos")
    val keyframeInfos: List<Keyframe>? = null
)
