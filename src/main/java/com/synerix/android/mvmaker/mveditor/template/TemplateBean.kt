/*
 * Describes a saved template as a JSON object whose keys are set by JsonFieldName. It wraps the
 * HistoryProject together with its TemplateVideo list and its format, duration, clip-count and
 * version fields.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.annotation.Keep
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import json.JsonFieldName

@Keep
data class TemplateBean(
    @JsonFieldName("data")
    val data: HistoryProject,
    @JsonFieldName("identifier")
    val identifier: String,
    @JsonFieldName("formatRatio")
    val formatRatio: Float,
    @JsonFieldName("duration")
    val duration: Float = 0f,
    @JsonFieldName("clipNumber")
    var clipNumber: Int = 0,
    @JsonFieldName("videos")
    val videos: List<TemplateVideo>,
    @JsonFieldName("templateVersion")
    val templateVersion: Int = 1,
    @JsonFieldName("engineVersion")
    var engineVersion: Int = 6,
    @JsonFieldName("appSystem")
    val appSystem: String = "Android",
    @JsonFieldName("appVersion")
    val appVersion: String = "2.17.0".substringBefore('-'),
    @JsonFieldName("aiVersion")
    val aiVersion: Int = 0,
    @JsonFieldName("source")
    val source: String = if (AppSettings.isKoc) {
        "koc"
    } else {
        "template"
    }
)
