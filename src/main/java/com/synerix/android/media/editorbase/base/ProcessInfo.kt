/*
 * Serializable and copyable record of a start and duration in milliseconds, a video codec name and
 * a reformat flag. @Keep stops code shrinking from removing or renaming the class.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep

import json.JsonFieldName

import copy.Copyable

import java.io.Serializable

@Keep
class ProcessInfo : Serializable, Copyable<ProcessInfo> {
    @JsonFieldName("start_ms")
    var startMs: Long = 0

    @JsonFieldName("duration_ms")
    var durationMs: Long = 0

    @JsonFieldName("video_codec_name")
    var videoCodecName: String = ""

    @JsonFieldName("reformat")
    var reformat: Boolean = false

    override fun deepCopy(): ProcessInfo {
        return ProcessInfo().also {
            deepCopy(it)
        }
    }

    /**
     * Overwrites all four fields of target in place, so a caller can refill an existing instance.
     * The no-argument deepCopy goes through here, so a new field only needs adding once.
     */
    fun deepCopy(target: ProcessInfo) {
        target.startMs = startMs
        target.durationMs = durationMs
        target.videoCodecName = videoCodecName
        target.reformat = reformat
    }
}
