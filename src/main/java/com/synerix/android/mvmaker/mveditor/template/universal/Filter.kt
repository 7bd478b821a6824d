/*
 * Holds the colour filter of one clip as a record that Gson maps, with its resource path, name,
 * intensity and render settings.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only category is nullable. No field has a default, so Kotlin callers must pass every value.
 */
@Keep
data class Filter(
    @SerializedName("path")
    val path: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("intensity")
    val intensity: Float,
    @SerializedName("isVip")
    val isVip: Boolean,
    @SerializedName("renderType")
    val renderType: Int,
)
