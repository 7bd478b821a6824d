/*
 * Allocates one zeroed int per Int count in fboShaderVfx.configLazy; a non-Int value throws.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class VertexIntArrayInit(
    private val fboShaderVfx: FboShaderVfx
) : Block0<IntArray> {
    override fun invoke(): IntArray {
        return IntArray((fboShaderVfx.configLazy.value as Int))
    }
}
