package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import ke.b_2

@Keep
data class Crop(
    @b_2("rotation")
    val rotation: Float,
    @b_2("tx")
    val tx: Float,
    @b_2("ty")
    val ty: Float,
    @b_2("scaleX")
    val scaleX: Float,
    @b_2("scaleY")
    val scaleY: Float,
    @b_2("liveWindowWidth")
    val liveWindowWidth: Int,
    @b_2("liveWindowHeight")
    val liveWindowHeight: Int,
    @b_2("ratioId")
    val ratioId: Int,
    @b_2("ratio")
    val ratio: Float,
    @b_2("regionData")
    val regionData: List<Float>?
)
