/*
 * Holds the crop and transform settings of one clip as a record that Gson fills in, where each
 * field is read from the JSON key named in its @SerializedName annotation.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Crop(
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("tx")
    val tx: Float,
    @SerializedName("ty")
    val ty: Float,
    @SerializedName("scaleX")
    val scaleX: Float,
    @SerializedName("scaleY")
    val scaleY: Float,
    @SerializedName("liveWindowWidth")
    val liveWindowWidth: Int,
    @SerializedName("liveWindowHeight")
    val liveWindowHeight: Int,
    @SerializedName("ratioId")
    val ratioId: Int,
    @SerializedName("ratio")
    val ratio: Float,
    @SerializedName("regionData")
    val regionData: List<Float>?
)
