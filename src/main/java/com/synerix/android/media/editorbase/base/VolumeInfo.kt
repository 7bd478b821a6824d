/*
 * Volume, mute and fade settings for an audio clip. isMute can only be set through updateMute, the
 * mute property or deepCopy, and effectiveVolume folds mute into the level.
 */
package com.synerix.android.media.editorbase.base

import copy.Copyable
import json.JsonFieldName
import java.io.Serializable

class VolumeInfo : Serializable, Copyable<VolumeInfo> {

    @JsonFieldName("volume")
    var volume: Float = 1f

    /**
     * 该字段数值是 逻辑上的状态
     */
    @JsonFieldName("is_mute")
    var isMute: Boolean = false
        private set

    @JsonFieldName("fade_out_duration_us")
    var fadeOutDurationUs: Long = 0L

    @JsonFieldName("fade_in_duration_us")
    var fadeInDurationUs: Long = 0L


    /**
     * Setting volume 0 leaves the mute flag alone; any other value unmutes.
     */
    fun updateVolume(value: Float) {
        volume = value
        if (value != 0f) {
            updateMute(false)
        }
    }

    /**
     * Unmuting at volume 0 restores 1, so the track is audible again; the mute setter skips this
     * reset.
     */
    fun updateMute(value: Boolean) {
        if (!value && volume == 0f) {
            volume = 1f
        }
        isMute = value
    }

    /** [isMute] under the name the callers read: as a property (Kotlin) and as isMuted() (Java, Kotlin). */
    @get:JvmName("mutedFlag")
    val isMuted: Boolean get() = isMute

    fun isMuted(): Boolean = isMute

    /** isMute under the template exporter's name. */
    var mute: Boolean
        @JvmName("getMuteFlag") get() = isMute
        @JvmName("setMuteFlag") set(value) { isMute = value }

    /** The fades in microseconds (fadeInDurationUs, fadeOutDurationUs). */
    val fadeInDuration: Long get() = fadeInDurationUs
    val fadeOutDuration: Long get() = fadeOutDurationUs

    val effectiveVolume: Float
        get() = if (isMute) 0f else volume

    fun isSilent(): Boolean {
        return isMute || volume == 0f
    }

    override fun deepCopy(): VolumeInfo {
        return VolumeInfo().also {
            it.volume = volume
            it.fadeOutDurationUs = fadeOutDurationUs
            it.fadeInDurationUs = fadeInDurationUs
            it.isMute = isMute
        }
    }

    /**
     * Compares effective volumes, so muted at 0.5 equals unmuted at 0 when the fades match.
     */
    fun isSameAs(info: VolumeInfo): Boolean {
        return info.effectiveVolume == effectiveVolume
                && info.fadeOutDurationUs == fadeOutDurationUs
                && info.fadeInDurationUs == fadeInDurationUs
    }


}
