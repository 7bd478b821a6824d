/*
 * Allocates empty RGBA storage of the given width and height for the texture bound to
 * GL_TEXTURE_2D. It is called as a one-argument function whose argument is ignored.
 */
package com.synerix.android.vfx.effect.framebuffer.factory

import android.opengl.GLES20

class TextureStorageAllocator(
    private val width: Int,
    private val height: Int
) : Function1<Int, Unit> {

    override fun invoke(ignored: Int) {
        // runCatching swallows any failure of this query, so the allocation below still runs.
        runCatching {
            // Queries the maximum texture size; the value is not used.
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, IntArray(1), 0)
        }
        // Null data reserves level-0 unsigned-byte RGBA storage without uploading pixels.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            null
        )
    }
}
