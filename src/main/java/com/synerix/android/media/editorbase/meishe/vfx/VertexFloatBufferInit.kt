/*
 * Allocates three zeroed floats per Int count in fboShaderVfx.configLazy, so 3 gives 9.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0
import java.nio.FloatBuffer

class VertexFloatBufferInit(
    private val fboShaderVfx: FboShaderVfx
) : Block0<FloatBuffer> {
    override fun invoke(): FloatBuffer {
        return FloatBuffer.allocate((fboShaderVfx.configLazy.value as Int) * 3)
    }
}
