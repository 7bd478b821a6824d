package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

@Keep
data class ChromaKey(
    @b_2("replaceColor")
    val replaceColor: String,
    @b_2("alpha")
    val alpha: Float,
    @b_2("sensitivity")
    val sensitivity: Float,
    @b_2("smoothing")
    val smoothing: Float
)
