package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * isAudioReverse defaults to false when omitted; isReverse must always be given.
 */
@Keep
data class Reverse(
    @b_2("relativePath")
    val relativePath: String,
    @b_2("isReverse")
    val isReverse: Boolean,
    @b_2("isAudioReverse")
    val isAudioReverse: Boolean = false
)
