package com.synerix.android.vfx.vfx.model

import vfx.asset.ShaderInput
import androidx.annotation.Keep
import ke.b_2

/**
 * Value type of VFXConfig.shaderInputs, one per BufferType key; both fields may be null.
 */
@Keep
data class ShaderParams(
    @b_2("shader")
    var shader: VFXShaderConfig?,
    @b_2("inputs")
    val inputs: List<ShaderInput>?
)
