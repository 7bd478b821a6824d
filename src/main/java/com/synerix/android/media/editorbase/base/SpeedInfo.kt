/*
 * Holds a clip's speed setting: a constant speed factor (1.0 by default), whether audio pitch is
 * kept, an optional speed curve and an integer status. reset restores those defaults, deepCopy
 * also deep-copies the curve, and differsFrom compares two settings.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName

import copy.Copyable

import java.io.Serializable

class SpeedInfo : Serializable, Copyable<SpeedInfo> {

    @JsonFieldName("speed")
    var speed = 1.0F

    @JsonFieldName("keep_audio_pitch")
    var keepAudioPitch = true

    /** keepAudioPitch under the name the speed screens use (Java: isKeepAudioPitch()). */
    var isKeepAudioPitch: Boolean
        get() = keepAudioPitch
        /**
         * Gives Java the setter setIsKeepAudioPitch. Both properties read and write the same
         * keepAudioPitch field.
         */
        @JvmName("setIsKeepAudioPitch")
        set(value) {
            keepAudioPitch = value
        }

    @JsonFieldName("speed_curve_info")
    var speedCurveInfo: SpeedCurveInfo? = null

    /** The speed curve, under the freeze controller's name (null for a constant speed). */
    fun getCurveSpeed(): SpeedCurveInfo? = speedCurveInfo

    @JsonFieldName("speed_status")
    var speedStatus = 0

    override fun deepCopy(): SpeedInfo {
        return SpeedInfo().also {
            it.speed = speed
            it.keepAudioPitch = keepAudioPitch
            it.speedStatus = speedStatus
            // The curve is deep-copied so that edits to the copy's curve do not reach the
            // original.
            it.speedCurveInfo = speedCurveInfo?.deepCopy()
        }
    }

    fun reset() {
        speed = 1.0F
        keepAudioPitch = true
        speedCurveInfo = null
        speedStatus = 0
    }

    /**
     * True when speed or keepAudioPitch differ. A status difference counts only when this object's
     * status is 2: a status of 2 against 0 differs, but 0 against 2 does not, so the result
     * depends on which side is the receiver. The speed curve itself is never compared.
     */
    fun differsFrom(speedInfo: SpeedInfo): Boolean {
        if (speed != speedInfo.speed) {
            return true
        }
        if (keepAudioPitch != speedInfo.keepAudioPitch) {
            return true
        }
        if (speedStatus != speedInfo.speedStatus) {
            if (speedStatus == 2) {
                return true
            }
        }
        return false
    }
}
