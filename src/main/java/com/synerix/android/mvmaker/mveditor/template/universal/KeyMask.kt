/*
 * Describes a mask's center offset, rotation, width and height scales, feather and corner
 * rounding, each mapped to the JSON key of the same name.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Only widthRatio and heightRatio are var, so only these two scales can change after construction.
 */
@Keep
data class KeyMask(
    @JsonFieldName("tx")
    val tx: Float, //偏移量中心点的x
    @JsonFieldName("ty")
    val ty: Float, //偏移量中心点的y
    @JsonFieldName("rotation")
    val rotation: Float, //旋转角
    @JsonFieldName("widthRatio")
    var widthRatio: Float,//遮罩宽的缩放比例
    @JsonFieldName("heightRatio")
    var heightRatio: Float,//遮罩高的缩放比例
    @JsonFieldName("feather")
    val feather: Float,//羽化系数
    @JsonFieldName("roundCornerWidthRate")
    val roundCornerWidthRate: Float,
)
