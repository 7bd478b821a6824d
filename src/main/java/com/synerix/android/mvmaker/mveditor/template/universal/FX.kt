package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import ke.b_2

/**
 * inPoint and duration are var and can change after construction. engineVersion, builtinInfo and
 * paramList are nullable but still have no defaults.
 */
@Keep
data class FX(
    @b_2("identifier")
    val identifier: String,
    @b_2("inPoint")
    var inPoint: Long,
    @b_2("pipeIndex")
    val pipeIndex: Int,
    @b_2("duration")
    var duration: Long,
    @b_2("category")
    val category: String,
    @b_2("displayName")
    val displayName: String,
    @b_2("customResPath")
    val customResPath: String,
    @b_2("isVip")
    val isVip: Boolean,
    @b_2("renderType")
    val renderType: Int,
    @b_2("engineVersion")
    val engineVersion: Int?,
    @b_2("builtinInfo")
    val builtinInfo: BuiltinFx?,
    @b_2("assetType")
    val assetType: String? = null,
    @b_2("assetIdentifier")
    val assetIdentifier: String? = null,
    @b_2("paramList")
    val paramList: List<FxParam>?
)
