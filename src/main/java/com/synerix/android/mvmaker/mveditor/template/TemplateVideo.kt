package com.synerix.android.mvmaker.mveditor.template

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class TemplateVideo(
    @JsonFieldName("identifier") val identifier: String = "",
    @JsonFieldName("path") val path: String,
    @JsonFieldName("needRemove") var needRemove: Boolean = true,
    @JsonFieldName("isMergedClip") var isMergedClip: Boolean = false,
    @JsonFieldName("extraFiles") val extraFiles: List<String> = emptyList(),
    @JsonFieldName("normalUs") val normalUs: Long,
    @JsonFieldName("speedUs") val speedUs: Long,
    @JsonFieldName("positionUs") val positionUs: Long,
    @JsonFieldName("pipeIndex") val pipeIndex: Int = -1,
) {
    /**
     * A replaceable clip as the exporter names it: its duration at normal speed, its duration on
     * the timeline, where it starts and its zero-based track.
     */
    constructor(
        identifier: String,
        path: String,
        originalDurationUs: Long,
        durationUs: Long,
        inPointUs: Long,
        trackIndex: Int,
    ) : this(
        identifier = identifier,
        path = path,
        normalUs = originalDurationUs,
        speedUs = durationUs,
        positionUs = inPointUs,
        pipeIndex = trackIndex,
    )

    /** isMergedClip: the source file is used by more than one clip. */
    @set:JvmName("setMergedClipFlag")
    var mergedClip: Boolean
        get() = isMergedClip
        set(value) { isMergedClip = value }
}
