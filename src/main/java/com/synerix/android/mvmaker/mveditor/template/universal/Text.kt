/*
 * Holds one text overlay of a template as immutable data read from JSON: its string, timing, track
 * position, transform, font, colour, background, shadow, stroke and alignment settings, with
 * optional keyframes and animation. Every property's serialized key equals its own name, so
 * renaming a property leaves its JSON key unchanged.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing or renaming the class, which Gson needs in order to
 * reach its fields by reflection. Colours are strings whose opacity sits in a separate alpha
 * float. Gson finds no no-argument constructor here, so it does not run this constructor, and the
 * null defaults apply only to Kotlin callers; keys absent from the JSON leave fields at null, zero
 * or false.
 */
@Keep
data class Text(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("inPoint")
    val inPoint: Long, // 时间
    @SerializedName("duration")
    val duration: Long, // 时间
    @SerializedName("index")
    val index: Int,
    @SerializedName("pipeIndex")
    val pipeIndex: Int,
    @SerializedName("scale")
    val scale: Float,
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("tx")
    val tx: Float,
    @SerializedName("ty")
    val ty: Float,
    @SerializedName("fontSize")
    val fontSize: Int,
    @SerializedName("path")
    val path: String?,
    @SerializedName("familyName")
    val familyName: String?,
    @SerializedName("textColor")
    val textColor: String,
    @SerializedName("textAlpha")
    val textAlpha: Float,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("bgAlpha")
    val bgAlpha: Float,
    @SerializedName("bgRadius")
    val bgRadius: Float,
    @SerializedName("isBold")
    val isBold: Boolean,
    @SerializedName("isItalic")
    val isItalic: Boolean,
    @SerializedName("isUnderline")
    val isUnderline: Boolean,
    @SerializedName("shadowColor")
    val shadowColor: String,
    @SerializedName("shadowAlpha")
    val shadowAlpha: Float,
    @SerializedName("shadowOffsetX")
    val shadowOffsetX: Float,
    @SerializedName("shadowOffsetY")
    val shadowOffsetY: Float,
    @SerializedName("shadowFeather")
    val shadowFeather: Float,
    @SerializedName("strokeColor")
    val strokeColor: String,
    @SerializedName("strokeAlpha")
    val strokeAlpha: Float,
    @SerializedName("strokeWidth")
    val strokeWidth: Float,
    @SerializedName("textAlignment")
    val textAlignment: Int,
    @SerializedName("keyframeInfos")
    val keyframeInfos: List<Keyframe>? = null,
    @SerializedName("animationInfo")
    val animationInfo: Animations? = null,
)
