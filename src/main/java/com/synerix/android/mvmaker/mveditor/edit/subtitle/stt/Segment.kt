/*
 * Holds one recognition segment: status, channel, offsets, duration and its nBest list of
 * SegmentBest entries.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class Segment(
    val recognitionStatus: String,
    val channel: Int,
    val offset: String,
    val offsetInTicks: Long,
    val durationInTicks: Long,
    val nBest: ArrayList<SegmentBest>
)
