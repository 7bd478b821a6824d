/*
 * Counts the shader inputs stored under BufferType.IMAGE in the config, and returns 0 when the
 * map, that entry or its inputs list is missing.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.synerix.android.vfx.vfx.model.VFXConfig
import vfx.asset.BufferType
import kotlin.Function0 as Block0

class ShaderInputCount(
    private val config: VFXConfig
) : Block0<Int> {
    override fun invoke(): Int {
        return config.shaderInputs
            ?.get(BufferType.IMAGE)
            ?.inputs
            ?.size ?: 0
    }
}
