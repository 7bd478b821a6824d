/*
 * Allocates a heap FloatBuffer of three floats per unit of configLazy's Int value; e.g. 10 gives
 * 30 floats.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda
import java.nio.FloatBuffer

class FloatBufferAllocator(private val effect: SegmentationVfx) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = FloatBuffer.allocate((effect.configLazy.value as Int) * 3)
}
