/*
 * Describes one timed effect placed on a clip, with its identifier, timing, render settings and
 * optional parameters, as a record that Gson maps.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * inPoint and duration are var, so callers can shift or retime an effect in place while every
 * other field stays fixed. engineVersion, builtinInfo, the asset fields and paramList are nullable
 * and may be absent.
 */
@Keep
data class FX(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("inPoint")
    var inPoint: Long,
    @SerializedName("pipeIndex")
    val pipeIndex: Int,
    @SerializedName("duration")
    var duration: Long,
    @SerializedName("category")
    val category: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("customResPath")
    val customResPath: String,
    @SerializedName("isVip")
    val isVip: Boolean,
    @SerializedName("renderType")
    val renderType: Int,
    @SerializedName("engineVersion")
    val engineVersion: Int?,
    @SerializedName("builtinInfo")
    val builtinInfo: BuiltinFx?,
    @SerializedName("assetType")
    val assetType: String? = null,
    @SerializedName("assetIdentifier")
    val assetIdentifier: String? = null,
    @SerializedName("paramList")
    val paramList: List<FxParam>?
)
