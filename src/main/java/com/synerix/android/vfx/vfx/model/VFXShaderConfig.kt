/*
 * Holds vertex and fragment shader source strings; VFXConfig.isAvailable requires both to be
 * non-empty.
 */
package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VFXShaderConfig(
    @SerializedName("vertexShader")
    val vertexShader: String?,
    @SerializedName("fragmentShader")
    val fragmentShader: String?
)
