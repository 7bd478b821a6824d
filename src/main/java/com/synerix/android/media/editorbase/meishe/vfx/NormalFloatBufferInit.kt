/*
 * Allocates three zeroed floats per Int count in normalVfx.configInit, so a count of 2 gives 6.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0
import java.nio.FloatBuffer

class NormalFloatBufferInit(
    private val normalVfx: NormalVFX
) : Block0<FloatBuffer> {
    override fun invoke(): FloatBuffer {
        return FloatBuffer.allocate((normalVfx.configInit.value as Int) * 3)
    }
}
