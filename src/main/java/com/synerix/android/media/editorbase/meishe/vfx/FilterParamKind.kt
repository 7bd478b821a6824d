/*
 * Each constant builds a new default value when invoked: a zero-valued GlSlParam under a uniform
 * name, a three-float buffer, a one-element int or long array, or a warning string. Every call
 * returns a new instance, so callers never share a buffer or array. The declared type is Any, so
 * callers must cast to the constant's own return type.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.synerix.android.vfx.vfx.model.GlSlParam
import kotlin.Function0 as Block0
import java.nio.FloatBuffer

enum class FilterParamKind : Block0<Any> {
    SHARPEN {
        override fun invoke(): GlSlParam = GlSlParam("sharpen", 0f)
    },
    TEMPERATURE {
        override fun invoke(): GlSlParam = GlSlParam("temperature", 0f)
    },
    I_TEXT_BOTTOM {
        override fun invoke(): GlSlParam = GlSlParam("iTextBottom", 0f)
    },
    I_TEXT_LEFT {
        override fun invoke(): GlSlParam = GlSlParam("iTextLeft", 0f)
    },
    I_TEXT_RIGHT {
        override fun invoke(): GlSlParam = GlSlParam("iTextRight", 0f)
    },
    I_TEXT_TOP {
        override fun invoke(): GlSlParam = GlSlParam("iTextTop", 0f)
    },
    TINT {
        override fun invoke(): GlSlParam = GlSlParam("tint", 0f)
    },
    VIGNETTE {
        override fun invoke(): GlSlParam = GlSlParam("vignette", 0f)
    },
    /**
     * A heap buffer of three floats, all zero, at position 0.
     */
    FLOAT_BUFFER_SINGLE {
        override fun invoke(): FloatBuffer = FloatBuffer.allocate(3)
    },
    INT_ARRAY_SINGLE {
        override fun invoke(): IntArray = IntArray(1)
    },
    LONG_ARRAY_SINGLE {
        override fun invoke(): LongArray = LongArray(1)
    },
    IO_WARNING_A {
        override fun invoke(): String = "Caution!! IO tasks in the main thread!!!!!"
    },
    /**
     * Returns the same text as IO_WARNING_A.
     */
    IO_WARNING_B {
        override fun invoke(): String = "Caution!! IO tasks in the main thread!!!!!"
    }
}
