/*
 * Records whether the media at a relative path plays reversed.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When built in code, isAudioReverse defaults to false.
 */
@Keep
data class Reverse(
    @SerializedName("relativePath")
    val relativePath: String,
    @SerializedName("isReverse")
    val isReverse: Boolean,
    @SerializedName("isAudioReverse")
    val isAudioReverse: Boolean = false
)
