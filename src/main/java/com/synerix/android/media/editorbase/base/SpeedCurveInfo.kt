/*
 * Describes one speed curve. The name, drawable resource name, original speed string and pitch
 * flag are fixed by the constructor. The edited speed string and the changed and selected flags
 * can be changed later. deepCopy rebuilds the object from the constructor values and then copies
 * the three mutable fields.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName

import copy.Copyable

import java.io.Serializable

class SpeedCurveInfo(
    @JsonFieldName("curve_name")
    val name: String,
    @JsonFieldName("drawable_res_name") val drawableResName: String,
    @JsonFieldName("speed_original")
    val speedOriginal: String,
    @JsonFieldName("keep_audio_pitch") private val keepAudioPitch: Boolean = true
) : Serializable,
    Copyable<SpeedCurveInfo> {
    /**
     * Starts empty. Unlike isChanged and isSelected, it takes part in equals and hashCode.
     */
    @JsonFieldName("speed")
    var speed = ""

    @JsonFieldName("is_changed")
    var isChanged = false

    @JsonFieldName("is_selected")
    var isSelected = false

    override fun deepCopy() = SpeedCurveInfo(name, drawableResName, speedOriginal, keepAudioPitch).also {
        it.speed = speed
        it.isChanged = isChanged
        it.isSelected = isSelected
    }

    /**
     * Compares only name, drawableResName, speedOriginal and speed. keepAudioPitch, isChanged and
     * isSelected are ignored, so a selected copy equals an unselected one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpeedCurveInfo

        if (name != other.name) return false
        if (drawableResName != other.drawableResName) return false
        if (speedOriginal != other.speedOriginal) return false
        if (speed != other.speed) return false

        return true
    }

    /**
     * Uses the same four fields as equals with the usual 31 multiplier, so equal curves always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + drawableResName.hashCode()
        result = 31 * result + speedOriginal.hashCode()
        result = 31 * result + speed.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpeedCurveInfo(name=$name, drawableResName=$drawableResName, speedOriginal=$speedOriginal, keepAudioPitch=$keepAudioPitch)"
    }
}
