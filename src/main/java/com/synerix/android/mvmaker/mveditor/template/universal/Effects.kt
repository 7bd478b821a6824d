/*
 * Groups the optional effect settings of one clip (background, crop, effect list, filter and mask)
 * into a single record that Gson maps.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. Only background lacks a default, so Kotlin callers must always pass it,
 * even as null.
 */
@Keep
data class Effects(
    @SerializedName("background")
    val background: Background?,
    @SerializedName("crop")
    val crop: Crop? = null,
    @SerializedName("effect")
    val effect: List<FX>? = null,
    @SerializedName("filter")
    val filter: Filter? = null,
    @SerializedName("mask")
    val mask: Mask? = null,
)
