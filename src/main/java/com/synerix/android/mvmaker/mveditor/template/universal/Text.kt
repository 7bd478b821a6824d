package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import ke.b_2

/**
 * Keep stops R8/ProGuard from removing or renaming this class and its members. As a data class,
 * equality and copy() cover every field. Only path, familyName, keyframeInfos and animationInfo
 * may be null, and only the last two may be omitted at construction, where they default to null.
 */
@Keep
data class Text(
    @b_2("identifier")
    val identifier: String,
    @b_2("text")
    val text: String,
    @b_2("inPoint")
    val inPoint: Long, // 时间
    @b_2("duration")
    val duration: Long, // 时间
    @b_2("index")
    val index: Int,
    @b_2("pipeIndex")
    val pipeIndex: Int,
    @b_2("scale")
    val scale: Float,
    @b_2("rotation")
    val rotation: Float,
    @b_2("tx")
    val tx: Float,
    @b_2("ty")
    val ty: Float,
    @b_2("fontSize")
    val fontSize: Int,
    @b_2("path")
    val path: String?,
    @b_2("familyName")
    val familyName: String?,
    @b_2("textColor")
    val textColor: String,
    @b_2("textAlpha")
    val textAlpha: Float,
    @b_2("bgColor")
    val bgColor: String,
    @b_2("bgAlpha")
    val bgAlpha: Float,
    @b_2("bgRadius")
    val bgRadius: Float,
    @b_2("isBold")
    val isBold: Boolean,
    @b_2("isItalic")
    val isItalic: Boolean,
    @b_2("isUnderline")
    val isUnderline: Boolean,
    @b_2("shadowColor")
    val shadowColor: String,
    @b_2("shadowAlpha")
    val shadowAlpha: Float,
    @b_2("shadowOffsetX")
    val shadowOffsetX: Float,
    @b_2("shadowOffsetY")
    val shadowOffsetY: Float,
    @b_2("shadowFeather")
    val shadowFeather: Float,
    @b_2("strokeColor")
    val strokeColor: String,
    @b_2("strokeAlpha")
    val strokeAlpha: Float,
    @b_2("strokeWidth")
    val strokeWidth: Float,
    @b_2("textAlignment")
    val textAlignment: Int,
    @b_2("keyframeInfos")
    val keyframeInfos: List<Keyframe>? = null,
    @b_2("animationInfo")
    val animationInfo: Animations? = null,
)
