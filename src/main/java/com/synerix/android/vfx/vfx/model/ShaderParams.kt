/*
 * Pairs an optional VFXShaderConfig with ShaderInput entries; Gson leaves either null when its key
 * is missing.
 */
package com.synerix.android.vfx.vfx.model

import vfx.asset.ShaderInput
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShaderParams(
    @SerializedName("shader")
    var shader: VFXShaderConfig?,
    @SerializedName("inputs")
    val inputs: List<ShaderInput>?
)
