/*
 * Names a built-in effect with its intensity and the strokeOnly and grayScale flags, stored as
 * JSON through Gson's annotated keys.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BuiltinFx(
    @SerializedName("intensity") val intensity: Float,
    @SerializedName("builtinName") val builtinName: String,
    @SerializedName("strokeOnly") val strokeOnly: Boolean,
    @SerializedName("grayScale") val grayScale: Boolean
)
