package com.synerix.android.mvmaker.mveditor.template

import androidx.annotation.Keep
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateProject
import ke.b_2

/**
 * Field names are fixed by the annotations. appVersion keeps only the text before the first '-',
 * so "2.17.0" stays as is; source follows AppSettings.isKoc when the bean is built.
 */
@Keep
data class UniversalTemplateBean(
    @b_2("data")
    val data: TemplateProject,
    @b_2("identifier")
    val identifier: String,
    @b_2("formatRatio")
    val formatRatio: Float,
    @b_2("duration")
    val duration: Float = 0f,
    @b_2("clipNumber")
    var clipNumber: Int = 0,
    @b_2("videos")
    val videos: List<TemplateVideo>,
    @b_2("templateVersion")
    val templateVersion: Int = 1,
    @b_2("engineVersion")
    var engineVersion: Int = 6,

    @b_2("appSystem")
    val appSystem: String = "All",
    @b_2("appVersion")
    val appVersion: String = "2.17.0".substringBefore('-'),
    @b_2("aiVersion")
    val aiVersion: Int = 0,
    @b_2("source")
    val source: String = if (AppSettings.isKoc) "koc" else "template",

    )
