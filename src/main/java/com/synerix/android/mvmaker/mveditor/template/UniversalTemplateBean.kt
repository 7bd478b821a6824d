/*
 * Describes a template as stored in JSON by Gson, with fixed keys and default metadata values.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.annotation.Keep
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateProject
import com.google.gson.annotations.SerializedName

@Keep
data class UniversalTemplateBean(
    @SerializedName("data")
    val data: TemplateProject,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("formatRatio")
    val formatRatio: Float,
    @SerializedName("duration")
    val duration: Float = 0f,
    @SerializedName("clipNumber")
    var clipNumber: Int = 0,
    @SerializedName("videos")
    val videos: List<TemplateVideo>,
    @SerializedName("templateVersion")
    val templateVersion: Int = 1,
    @SerializedName("engineVersion")
    var engineVersion: Int = 6,

    @SerializedName("appSystem")
    val appSystem: String = "All",
    @SerializedName("appVersion")
    val appVersion: String = "2.17.0".substringBefore('-'),
    @SerializedName("aiVersion")
    val aiVersion: Int = 0,
    @SerializedName("source")
    val source: String = if (AppSettings.isKoc) "koc" else "template",

    )
