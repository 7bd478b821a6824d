/*
 * Stores a layer's blend mode as an integer code together with an opacity, both serialized as JSON
 * fields, and maps the code to a name. reset and copyTo write the same two fields, so deepCopy
 * returns a fully independent copy.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

//混合模式
class BlendingInfo : Serializable ,Copyable<BlendingInfo>{

    @JsonFieldName("blending_mode")
    var blendingMode: Int = 0

    @JsonFieldName("opacity")
    var opacity : Float = 1f


    /**
     * Codes 0 to 18 each map to a fixed name; any other code, including negative ones, gives
     * UNKNOWN (for example, 19 gives UNKNOWN).
     */
    fun getBlendingModeName(): String {
        return when (blendingMode) {
            0 -> { "NORMAL" }
            1 -> { "MULTIPLY" }
            2 -> { "SUBTRACT" }
            3 -> { "SCREEN" }
            4 -> { "ADD" }
            5 -> { "EXCLUSION" }
            6 -> { "DARKEN" }
            7 -> { "BURN" }
            8 -> { "LINEAR_BURN" }
            9 -> { "LIGHTEN" }
            10 -> { "DODGE" }
            11 -> { "OVERLAY" }
            12 -> { "SOFT_LIGHT" }
            13 -> { "HARD_LIGHT" }
            14 -> { "VIVID_LIGHT" }
            15 -> { "PIN_LIGHT" }
            16 -> { "LINEAR_LIGHT" }
            17 -> { "HARD_MIX" }
            18 -> { "DIFFERENCE" }
            else -> { "UNKNOWN" }
        }
    }

    /**
     * Restores the initial values: mode 0, which getBlendingModeName reports as NORMAL, with
     * opacity 1.
     */
    fun reset(){
        opacity = 1f
        blendingMode = 0
    }

    override fun deepCopy(): BlendingInfo {
        return BlendingInfo().also {
            copyTo(it)
        }
    }

    fun copyTo(newInfo: BlendingInfo) {
        newInfo.apply {
            blendingMode = this@BlendingInfo.blendingMode
            opacity = this@BlendingInfo.opacity
        }
    }


}
