/*
 * Holds one template project as Gson reads it from JSON: videos and formatInfo are required, while
 * the other lists may be absent and, except effects, may contain null entries.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class TemplateProject(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("videos")
    val videos: List<TemplateMedia>,
    @SerializedName("pips")
    val pips: List<TemplateMedia?>?,
    @SerializedName("stickers")
    val stickers: List<Sticker?>?,
    @SerializedName("audios")
    val audios: List<Audio?>?,
    @SerializedName("texts")
    val texts: List<Text?>?,
    @SerializedName("compounds")
    val compounds: List<CompoundText?>?,
    @SerializedName("effects")
    val effects: List<FX>?,
    @SerializedName("formatInfo")
    val formatInfo: FormatInfo,
    @SerializedName("version")
    val version: Int = 1
)
