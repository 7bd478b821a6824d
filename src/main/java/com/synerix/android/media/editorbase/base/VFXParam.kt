/*
 * Holds one adjustable parameter of a visual effect: a type code from the companion constants, a
 * name, the current value plus a two-number pairValue, the allowed range with a default, per, a
 * display scale and a unit. The companion factories build the two ready-made kinds, a speed
 * parameter and a cartoon strength parameter. Copying goes through deepCopy(target), which the
 * no-argument deepCopy reuses on a fresh instance, and equals and hashCode cover the same ten
 * fields.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import copy.Copyable
import java.io.Serializable
import json.JsonFieldName
import core.BeatPosition

@Keep
class VFXParam : Serializable, Copyable<VFXParam> {

    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_SPEED = 1
        const val TYPE_STRENGTH = 2
        const val TYPE_ADJUST_OPACITY = 3
        const val TYPE_ADJUST_SCALE = 4
        const val TYPE_ADJUST_ROTATION = 5
        const val TYPE_ADJUST_TRANSLATION = 6

        /**
         * The speed parameter an effect without one gets (type 1): normal speed 1x, adjustable from
         * 0.1x to 2x in steps of 0.1.
         */
        @JvmStatic
        fun defaultParam(): VFXParam = VFXParam().apply {
            type = TYPE_SPEED
            name = "speed"
            value = 1f
            defaultValue = 1f
            minVale = 0.1f
            maxValue = 2f
            per = 0.1f
        }

        /**
         * The strength parameter of a cartoon effect (type 2): its current intensity, in 0..1, and
         * the effect's default intensity to reset to.
         */
        @JvmStatic
        fun cartoonParam(intensity: Float, defaultIntensity: Float): VFXParam = VFXParam().apply {
            type = TYPE_STRENGTH
            name = "strength"
            value = intensity
            defaultValue = defaultIntensity
            minVale = 0f
            maxValue = 1f
            per = 0.01f
        }
    }

    /**
     * 0:未知
     * 1:速度
     * 2:强度
     * 3:调整不透明度
     * 4:调整缩放
     * 5:调整旋转
     * 6:调整平移
     */
    @JsonFieldName("type")
    var type = TYPE_UNKNOWN

    @JsonFieldName("name")
    var name = ""

    @JsonFieldName("value")
    var value = 0f

    @JsonFieldName("pairValue")
    var pairValue = BeatPosition(0f, 0f)

    @JsonFieldName("minVale")
    var minVale = 0f

    @JsonFieldName("maxValue")
    var maxValue = 1f

    @JsonFieldName("defaultValue")
    var defaultValue = 0f

    @JsonFieldName("per")
    var per = 0.1f

    @JsonFieldName("displayScale")
    var displayScale = 1f

    @JsonFieldName("unit")
    var unit = ""

    /**
     * Fills an existing target instead of allocating one; pairValue gets a fresh BeatPosition
     * built from its first and second, so the two objects never share one pair instance.
     */
    fun deepCopy(target: VFXParam) {
        target.type = type
        target.name = name
        target.value = value
        target.pairValue = BeatPosition(pairValue.first, pairValue.second)
        target.minVale = minVale
        target.maxValue = maxValue
        target.defaultValue = defaultValue
        target.per = per
        target.displayScale = displayScale
        target.unit = unit
    }

    override fun deepCopy(): VFXParam {
        val vfx = VFXParam()
        deepCopy(vfx)
        return vfx
    }

    /**
     * Requires the exact VFXParam class, then compares all ten fields, checking the five range and
     * display numbers together in one condition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (VFXParam::class.java != other?.javaClass) {
            return false
        }
        other as VFXParam
        if (type != other.type) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (pairValue != other.pairValue) {
            return false
        }
        if (minVale != other.minVale ||
            maxValue != other.maxValue ||
            defaultValue != other.defaultValue ||
            per != other.per ||
            displayScale != other.displayScale
        ) {
            return false
        }
        return unit == other.unit
    }

    /**
     * Combines the same ten fields that equals compares, starting from type, with the 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + pairValue.hashCode()
        result = 31 * result + minVale.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + per.hashCode()
        result = 31 * result + displayScale.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }
}
