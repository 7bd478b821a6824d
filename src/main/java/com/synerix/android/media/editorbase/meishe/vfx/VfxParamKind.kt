/*
 * Each constant returns a new instance when invoked, so effects never share state through it. The
 * values are empty maps, a string builder, a false flag, a FramebufferFactory, zeroed float
 * buffers and an int array, or a GlSlParam that pairs a uniform name with its starting value. The
 * declared return type is Any, so callers must cast to the constant's concrete type. Most uniforms
 * start at 0; scale, image width, image height and intensity start at 1.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.synerix.android.vfx.effect.framebuffer.factory.FramebufferFactory
import com.synerix.android.vfx.vfx.model.GlSlParam
import vfx.asset.BufferType
import kotlin.Function0 as Block0
import java.nio.FloatBuffer
import java.util.EnumMap
import java.util.HashMap

/**
 * Initializers for per-effect buffers and default GLSL uniform parameters.
 */
enum class VfxParamKind : Block0<Any> {

    /**
     * HASH_MAP_FIRST, HASH_MAP_THIRD and HASH_MAP_EIGHTH each build the same kind of empty map;
     * only the constant differs.
     */
    HASH_MAP_FIRST {
        override fun invoke(): HashMap<Any, Any> = HashMap<Any, Any>()
    },
    FLOAT_BUFFER_SMALL {
        override fun invoke(): FloatBuffer = FloatBuffer.allocate(3)
    },
    HASH_MAP_THIRD {
        override fun invoke(): HashMap<Any, Any> = HashMap<Any, Any>()
    },
    STRING_BUILDER {
        override fun invoke(): StringBuilder = StringBuilder()
    },
    FALSE_FLAG {
        override fun invoke(): Boolean = false
    },
    /**
     * Builds a new FramebufferFactory on each call, so no two callers hold the same factory.
     */
    FRAMEBUFFER_FACTORY {
        override fun invoke(): FramebufferFactory = FramebufferFactory()
    },
    /**
     * An EnumMap needs its key class up front, so this map accepts only BufferType keys.
     */
    ENUM_MAP {
        override fun invoke(): EnumMap<BufferType, Any> = EnumMap<BufferType, Any>(BufferType::class.java)
    },
    HASH_MAP_EIGHTH {
        override fun invoke(): HashMap<Any, Any> = HashMap<Any, Any>()
    },
    /**
     * Six zeroed floats, twice the size of FLOAT_BUFFER_SMALL.
     */
    FLOAT_BUFFER_LARGE {
        override fun invoke(): FloatBuffer = FloatBuffer.allocate(6)
    },
    /**
     * Two zeroed ints.
     */
    INT_ARRAY_PAIR {
        override fun invoke(): IntArray = IntArray(2)
    },
    ADJUST_OPACITY {
        override fun invoke(): GlSlParam = GlSlParam("adjustOpacity", 0f)
    },
    ADJUST_ROTATION {
        override fun invoke(): GlSlParam = GlSlParam("adjustRotation", 0f)
    },
    /**
     * Starts at 1, while the other adjust uniforms start at 0.
     */
    ADJUST_SCALE {
        override fun invoke(): GlSlParam = GlSlParam("adjustScale", 1f)
    },
    ADJUST_TRANSLATION_X {
        override fun invoke(): GlSlParam = GlSlParam("adjustTranslationX", 0f)
    },
    ADJUST_TRANSLATION_Y {
        override fun invoke(): GlSlParam = GlSlParam("adjustTranslationY", 0f)
    },
    ANIM_TYPE {
        override fun invoke(): GlSlParam = GlSlParam("animType", 0f)
    },
    BRIGHTNESS {
        override fun invoke(): GlSlParam = GlSlParam("brightness", 0f)
    },
    CONTRAST {
        override fun invoke(): GlSlParam = GlSlParam("contrast", 0f)
    },
    FADE {
        override fun invoke(): GlSlParam = GlSlParam("fade", 0f)
    },
    I_FRAME {
        override fun invoke(): GlSlParam = GlSlParam("iFrame", 0f)
    },
    GRAIN {
        override fun invoke(): GlSlParam = GlSlParam("grain", 0f)
    },
    HIGHLIGHT {
        override fun invoke(): GlSlParam = GlSlParam("highlight", 0f)
    },
    /**
     * Image height and width both start at 1, not 0.
     */
    IMAGE_HEIGHT {
        override fun invoke(): GlSlParam = GlSlParam("imageHeight", 1f)
    },
    IMAGE_WIDTH {
        override fun invoke(): GlSlParam = GlSlParam("imageWidth", 1f)
    },
    /**
     * Starts at 1, unlike most uniforms in this enum.
     */
    INTENSITY {
        override fun invoke(): GlSlParam = GlSlParam("intensity", 1f)
    },
    IS_UPSIDE_DOWN {
        override fun invoke(): GlSlParam = GlSlParam("isUpsideDown", 0f)
    },
    PROGRESS {
        override fun invoke(): GlSlParam = GlSlParam("progress", 0f)
    },
    I_RANDOM {
        override fun invoke(): GlSlParam = GlSlParam("iRandom", 0f)
    },
    SATURATION {
        override fun invoke(): GlSlParam = GlSlParam("saturation", 0f)
    },
    SHADOW {
        override fun invoke(): GlSlParam = GlSlParam("shadow", 0f)
    }
}
