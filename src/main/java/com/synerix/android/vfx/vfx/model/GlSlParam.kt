package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep
import ke.b_2
import java.io.Serializable

/**
 * Serializable so it can be held inside OptionGroup, which is also Serializable.
 */
@Keep
class GlSlParam(
    @b_2("glslName")
    var glslName: String,
    @b_2("def")
    var def: Float
) : Serializable
