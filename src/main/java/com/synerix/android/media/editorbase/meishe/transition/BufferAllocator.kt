/*
 * Four shared factories, selected by type, each return a fresh object per call: type 1 gives a
 * three-float buffer, 2 a one-int array, any other nonzero value a one-long array.
 */
package com.synerix.android.media.editorbase.meishe.transition

import com.bumptech.glide.d_2
import java.nio.FloatBuffer

internal class BufferAllocator(val type: Int) : Function0<Any> {
    companion object {
        @JvmField
        val DEFAULT = BufferAllocator(0)
        @JvmField
        val FLOAT_BUFFER = BufferAllocator(1)
        @JvmField
        val INT_ARRAY = BufferAllocator(2)
        @JvmField
        val LONG_ARRAY = BufferAllocator(3)
    }

    override fun invoke(): Any = when (type) {
        0 -> d_2.m()
        1 -> FloatBuffer.allocate(3)
        2 -> IntArray(1)
        else -> LongArray(1)
    }
}
