package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep

import ke.b_2

/**
 * Only background has no default, so callers must always pass it, even as null.
 */
@Keep
data class Effects(
    @b_2("background")
    val background: Background?,
    @b_2("crop")
    val crop: Crop? = null,
    @b_2("effect")
    val effect: List<FX>? = null,
    @b_2("filter")
    val filter: Filter? = null,
    @b_2("mask")
    val mask: Mask? = null,
)
