/*
 * Holds chroma-key settings: two float strengths and a list of picked key colours stored as Long
 * values, serialized under camel-case JSON names. deepCopy, equals and hashCode all cover the same
 * three fields.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

//抠色
class ChromaKeyInfo : Serializable ,Copyable<ChromaKeyInfo>{
    //阴影程度
    @JsonFieldName("shadows")
    var shadows : Float = 0f

    //抠色效果
    @JsonFieldName("thresholdSensitivity")
    var thresholdSensitivity : Float = 0f

    //抠色画笔颜色
    @JsonFieldName("keyColors")
    var keyColors : ArrayList<Long> = arrayListOf()

    override fun deepCopy(): ChromaKeyInfo {
        val info = ChromaKeyInfo()
        info.shadows = this.shadows
        info.thresholdSensitivity = this.thresholdSensitivity
        info.keyColors = arrayListOf<Long>().apply {// 防止拷贝是同个对象
            addAll(this@ChromaKeyInfo.keyColors)
        }
        return info
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChromaKeyInfo

        if(shadows != other.shadows) return false
        if(thresholdSensitivity != other.thresholdSensitivity) return false
        // ArrayList equality compares elements in order, so the same colours in a different order
        // make the two instances unequal.
        if(keyColors != other.keyColors) return false
        return true
    }

    /**
     * Combines the three fields with multiplier 31 to match equals; the list's hash also depends
     * on element order.
     */
    override fun hashCode(): Int {
        var result = shadows.hashCode()
        result = 31 * result + thresholdSensitivity.hashCode()
        result = 31 * result + keyColors.hashCode()
        return result
    }
}
