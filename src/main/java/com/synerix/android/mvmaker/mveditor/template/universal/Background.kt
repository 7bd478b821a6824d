package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Kept through code shrinking; all eleven fields are required and non-null, with no defaults.
 */
@Keep
data class Background(
    @b_2("disableBackground") val disableBackground: Boolean,
    @b_2("tx") val tx: Float,
    @b_2("ty") val ty: Float,
    @b_2("scaleX") val scaleX: Float,
    @b_2("scaleY") val scaleY: Float,
    @b_2("rotation") val rotation: Float,
    @b_2("type") val type: Int,
    @b_2("radius") val radius: Float,
    @b_2("color") val color: String,
    @b_2("prefixPath") val prefixPath: String,
    @b_2("imageName") val imageName: String,
)
