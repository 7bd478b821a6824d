/*
 * Allocates three zeroed floats per Int count held in configHolder, so 4 gives 12; a non-Int value
 * throws ClassCastException.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0
import java.nio.FloatBuffer

class LazyFloatBuffer(
    private val videoFrameVfx: VideoFrameVfx
) : Block0<FloatBuffer> {
    override fun invoke(): FloatBuffer {
        return FloatBuffer.allocate((videoFrameVfx.configHolder.value as Int) * 3)
    }
}
