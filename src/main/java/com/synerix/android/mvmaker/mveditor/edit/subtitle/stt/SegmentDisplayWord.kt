package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

/**
 * Start time comes both as text (offset) and in ticks. Duration exists only in ticks.
 */
@Keep
data class SegmentDisplayWord(
    val displayText: String, // 单词文本
    val offset: String,      // 单词开始的时间
    val offsetInTicks: Long, // 单词开始的时间 tick
    val durationInTicks: Long// 单词的时长 tick
)
