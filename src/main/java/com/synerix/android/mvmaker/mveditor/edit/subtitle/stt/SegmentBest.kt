/*
 * Carries a confidence score, four text forms of one result, and optional per-word timings.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class SegmentBest(
    val confidence: Double,
    val lexical: String,
    val itn: String,
    val maskedITN: String,
    val display: String,
    val displayWords: ArrayList<SegmentDisplayWord>?,
)
