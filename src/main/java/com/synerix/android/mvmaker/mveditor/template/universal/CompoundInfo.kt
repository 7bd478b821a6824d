/*
 * Describes one styled caption mapped from template JSON. It carries the text, an index, an
 * optional path and family name, and a color-plus-alpha pair for each of the text, background and
 * stroke, along with a stroke width.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only path and familyName are nullable, and every color is kept as a string beside its own alpha
 * float.
 */
@Keep
data class CompoundInfo(
    @SerializedName("text")
    val text: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("path")
    val path: String?,
    @SerializedName("familyName")
    val familyName: String?,

    @SerializedName("textColor")
    val textColor: String,
    @SerializedName("textAlpha")
    val textAlpha: Float,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("bgAlpha")
    val bgAlpha: Float,
    @SerializedName("strokeColor")
    val strokeColor: String,
    @SerializedName("strokeAlpha")
    val strokeAlpha: Float,
    @SerializedName("strokeWidth")
    val strokeWidth: Float,
)
