package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

@Keep
data class TemplateProject(
    @b_2("identifier")
    val identifier: String,
    @b_2("videos")
    val videos: List<TemplateMedia>,
    @b_2("pips")
    val pips: List<TemplateMedia?>?,
    @b_2("stickers")
    val stickers: List<Sticker?>?,
    @b_2("audios")
    val audios: List<Audio?>?,
    @b_2("texts")
    val texts: List<Text?>?,
    @b_2("compounds")
    val compounds: List<CompoundText?>?,
    @b_2("effects")
    val effects: List<FX>?,
    @b_2("formatInfo")
    val formatInfo: FormatInfo,
    @b_2("version")
    val version: Int = 1
)
