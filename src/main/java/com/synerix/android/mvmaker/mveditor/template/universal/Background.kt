/*
 * Holds a template background's on/off flag, transform values, type, radius, color string,
 * prefixPath and imageName, read and written by Gson under the annotated keys.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the class and its members under shrinking so Gson can reflect on them.
 */
@Keep
data class Background(
    @SerializedName("disableBackground") val disableBackground: Boolean,
    @SerializedName("tx") val tx: Float,
    @SerializedName("ty") val ty: Float,
    @SerializedName("scaleX") val scaleX: Float,
    @SerializedName("scaleY") val scaleY: Float,
    @SerializedName("rotation") val rotation: Float,
    @SerializedName("type") val type: Int,
    @SerializedName("radius") val radius: Float,
    @SerializedName("color") val color: String,
    @SerializedName("prefixPath") val prefixPath: String,
    @SerializedName("imageName") val imageName: String,
)
