/*
 * Describes one generated wave by its source path, duration and sample counts.
 */
package com.synerix.android.media.editorbase.meishe.audio

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class WaveDataInfo(
    @JsonFieldName("file_path")
    var filePath: String,
    @JsonFieldName("duration_us")
    val durationUs: Long,
    @JsonFieldName("sample_count")
    val sampleCount: Long,
    @JsonFieldName("sample_per_group")
    val samplesPerGroup: Long,
) {
    
    /**
     * Throws IllegalStateException, with toString as its message, unless durationUs is positive
     * and at least one count is positive.
     */
    fun checkArgs() {
        check(durationUs > 0L && (sampleCount > 0L || samplesPerGroup > 0)) {
            toString()
        }
    }
}
