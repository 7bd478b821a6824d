package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep
import ke.b_2

/**
 * Both sources may be null; VFXConfig.isAvailable needs both non-empty.
 */
@Keep
data class VFXShaderConfig(
    @b_2("vertexShader")
    val vertexShader: String?,
    @b_2("fragmentShader")
    val fragmentShader: String?
)
