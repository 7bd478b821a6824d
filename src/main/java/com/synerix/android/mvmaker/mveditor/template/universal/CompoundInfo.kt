package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Only path and familyName may be null; each colour is a String, with its alpha held separately as
 * a Float.
 */
@Keep
data class CompoundInfo(
    @b_2("text")
    val text: String,
    @b_2("index")
    val index: Int,
    @b_2("path")
    val path: String?,
    @b_2("familyName")
    val familyName: String?,

    @b_2("textColor")
    val textColor: String,
    @b_2("textAlpha")
    val textAlpha: Float,
    @b_2("bgColor")
    val bgColor: String,
    @b_2("bgAlpha")
    val bgAlpha: Float,
    @b_2("strokeColor")
    val strokeColor: String,
    @b_2("strokeAlpha")
    val strokeAlpha: Float,
    @b_2("strokeWidth")
    val strokeWidth: Float,
)
