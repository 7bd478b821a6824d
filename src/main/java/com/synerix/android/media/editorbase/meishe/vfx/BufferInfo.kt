/*
 * Bundles a GL program id, its buffer type and framebuffer ids with an optional int array of
 * channels and an optional float buffer of resolutions, and gives them value equality. Equality
 * and hashing skip program, so two instances that differ only in program are equal and share a
 * hash. Arrays are compared by content.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import gl.FboIds as FrameBuffer
import vfx.asset.BufferType
import java.nio.FloatBuffer

class BufferInfo(
    @JvmField val program: Int,
    @JvmField val bufferType: BufferType,
    @JvmField val frameBuffer: FrameBuffer
) {
    @JvmField
    var channels: IntArray? = null

    @JvmField
    var resolutions: FloatBuffer? = null

    override fun toString(): String {
        return "BufferInfo(program=$program, bufferType=$bufferType, frameBuffer=$frameBuffer, channels=${channels.contentToString()}, resolutions=$resolutions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BufferInfo

        if (bufferType != other.bufferType) return false
        if (frameBuffer != other.frameBuffer) return false
        // contentEquals accepts nulls: two null arrays match, but null never matches an empty
        // array.
        if (!channels.contentEquals(other.channels)) return false
        if (resolutions != other.resolutions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bufferType.hashCode()
        result = 31 * result + frameBuffer.hashCode()
        result = 31 * result + channels.contentHashCode()
        result = 31 * result + (resolutions?.hashCode() ?: 0)
        return result
    }
}
