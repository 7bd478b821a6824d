/*
 * Allocates three zeroed floats per pagVfx.channelCount, read at call time; 5 channels give 15.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0
import java.nio.FloatBuffer

class PagFloatBufferInit(
    private val pagVfx: PagVfx
) : Block0<FloatBuffer> {
    override fun invoke(): FloatBuffer {
        return FloatBuffer.allocate(pagVfx.channelCount * 3)
    }
}
