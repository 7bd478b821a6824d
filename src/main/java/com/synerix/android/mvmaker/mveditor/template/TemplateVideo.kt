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
)
