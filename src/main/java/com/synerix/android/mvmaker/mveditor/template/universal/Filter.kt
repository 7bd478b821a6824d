package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import ke.b_2

@Keep
data class Filter(
    @b_2("path")
    val path: String,
    @b_2("name")
    val name: String,
    @b_2("category")
    val category: String?,
    @b_2("intensity")
    val intensity: Float,
    @b_2("isVip")
    val isVip: Boolean,
    @b_2("renderType")
    val renderType: Int,
)
