/*
 * Holds chroma-key settings mapped from template JSON: a replacement color string and three float
 * parameters.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChromaKey(
    @SerializedName("replaceColor")
    val replaceColor: String,
    @SerializedName("alpha")
    val alpha: Float,
    @SerializedName("sensitivity")
    val sensitivity: Float,
    @SerializedName("smoothing")
    val smoothing: Float
)
