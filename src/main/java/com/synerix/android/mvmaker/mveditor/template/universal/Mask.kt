package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

@Keep
data class Mask(
    @b_2("type")
    val type: Int,
    @b_2("tx")
    val tx: Float,
    @b_2("ty")
    val ty: Float,
    @b_2("rotation")
    val rotation: Float,
    @b_2("widthRatio")
    val widthRatio: Float,
    @b_2("heightRatio")
    val heightRatio: Float,
    @b_2("feather")
    val feather: Float,
    @b_2("isInverseRegion")
    val isInverseRegion: Boolean,
    @b_2("roundCornerWidthRate")
    val roundCornerWidthRate: Float
)
