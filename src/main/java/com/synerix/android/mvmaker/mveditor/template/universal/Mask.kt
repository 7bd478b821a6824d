/*
 * Stores one mask's settings as Gson-mapped JSON: an integer type code, position, rotation, width
 * and height ratios, and feathering.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Mask(
    @SerializedName("type")
    val type: Int,
    @SerializedName("tx")
    val tx: Float,
    @SerializedName("ty")
    val ty: Float,
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("widthRatio")
    val widthRatio: Float,
    @SerializedName("heightRatio")
    val heightRatio: Float,
    @SerializedName("feather")
    val feather: Float,
    @SerializedName("isInverseRegion")
    val isInverseRegion: Boolean,
    @SerializedName("roundCornerWidthRate")
    val roundCornerWidthRate: Float
)
