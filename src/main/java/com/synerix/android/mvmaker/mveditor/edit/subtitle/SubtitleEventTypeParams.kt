/*
 * Maps an integer event type to a name string and writes it under "type" in a Bundle when invoked
 * as a one-argument block. The companion declares type codes 0 to 8 and one shared, prebuilt
 * instance per code. Callers can reuse those instances instead of constructing new ones.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class SubtitleEventTypeParams(@JvmField val type : Int): Lambda<Any>(1), wg.Block1{
    /**
     * A code outside 0 to 8 falls to the else branch and is written as "shadow", the same as
     * SHADOW.
     */
    fun putType(it : Bundle) {
        when (type) {
            EDIT -> {
                it.putString("type", "edit")
            }
            COLOR -> {
                it.putString("type", "color")
            }
            FONT -> {
                it.putString("type", "font")
            }
            STYLE -> {
                it.putString("type", "style")
            }
            ANIMATION -> {
                it.putString("type", "animation")
            }
            // Unlike the other names, this one is written in mixed case as "TextColor".
            TEXT_COLOR -> {
                it.putString("type", "TextColor")
            }
            BORDER -> {
                it.putString("type", "border")
            }
            BACKGROUND -> {
                it.putString("type", "background")
            }
            SHADOW -> {
                it.putString("type", "shadow")
            }
            else -> {
                it.putString("type", "shadow")
            }
        }
    }

    override fun invoke(it : Any) : Any{
        putType(it as Bundle)
        return  Unit
    }

    companion object{
        // event types
        const val EDIT = 0
        const val COLOR = 1
        const val FONT = 2
        const val STYLE = 3
        const val ANIMATION = 4
        const val TEXT_COLOR = 5
        const val BORDER = 6
        const val BACKGROUND = 7
        const val SHADOW = 8
        /**
         * Each prebuilt instance holds only its immutable type, so one object can be shared by
         * every caller.
         */
        @JvmField
        val EDIT_PARAM = SubtitleEventTypeParams(EDIT)
        @JvmField
        val COLOR_PARAM = SubtitleEventTypeParams(COLOR)
        @JvmField
        val FONT_PARAM = SubtitleEventTypeParams(FONT)
        @JvmField
        val STYLE_PARAM = SubtitleEventTypeParams(STYLE)
        @JvmField
        val ANIMATION_PARAM = SubtitleEventTypeParams(ANIMATION)
        @JvmField
        val TEXT_COLOR_PARAM = SubtitleEventTypeParams(TEXT_COLOR)
        @JvmField
        val BORDER_PARAM = SubtitleEventTypeParams(BORDER)
        @JvmField
        val BACKGROUND_PARAM = SubtitleEventTypeParams(BACKGROUND)
        @JvmField
        val SHADOW_PARAM = SubtitleEventTypeParams(SHADOW)
    }
}
