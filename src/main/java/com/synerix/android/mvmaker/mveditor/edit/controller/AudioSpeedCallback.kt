/*
 * Lets a speed panel read and change the speed of one audio clip. Both apply paths, constant speed
 * in applySpeedInfo and curve speed in isSpeedValid, run in the same order: detach clip effects,
 * rewrite mediaInfo.speedInfo, restore the constructor's trim window, rebuild the audio tracks,
 * reattach effects, then refresh the scroll range and play range. Every query fetches the clip
 * from the editor again and returns 0 when there is none. setPreviewing(false) commits the change:
 * it refreshes the clip, records it in the store, pushes an undo snapshot and logs an event chosen
 * by speedStatus and audioType.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import app.editor.persist.ClipStore
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedFragmentListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SimpleTimelinePosition
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import editing.ClipEffectHelper
import kotlin.jvm.internal.Ref
import history.UndoRecord

/**
 * trimInMs and trimOutMs are written back into mediaInfo on each apply, so every speed change
 * starts from the same trim window.
 */
class AudioSpeedCallback(
    val editor: MediaEditProject,
    val mediaInfo: MediaInfo,
    val fragment: AudioEditController,
    val trimInMs: Long,
    val trimOutMs: Long,
    val audioType: String
) : SpeedFragmentListener {

    override fun applySpeedInfo(value: SpeedInfo, z: Boolean) {
        // Effects come off before speedInfo and the tracks change, and go back on only after
        // rebuildAudioTracks, on whatever clip getAudioClip returns at that point.
        editor.getAudioClip(mediaInfo)?.let { clip ->
            ClipEffectHelper.detachClipEffects(clip, mediaInfo)
        }
        mediaInfo.keyframeList.forEach {
            // This reads the old speed, so it must run before speed is overwritten below. For
            // example, a keyframe at 2,000,000 µs moves to 1,000,000 µs when the speed goes from
            // 1.0 to 2.0.
            it.timeUs = (it.timeUs * mediaInfo.speedInfo.speed / value.speed).toLong()
        }
        mediaInfo.speedInfo.apply {
            // Clearing the curve and writing status 2 marks a constant speed. setPreviewing checks
            // this status to pick the basic-change event.
            this.speedCurveInfo = null
            this.speedStatus = 2
            this.speed = value.speed
            this.isKeepAudioPitch = value.isKeepAudioPitch
        }
        mediaInfo.trimInMs = trimInMs
        mediaInfo.trimOutMs = trimOutMs
        editor.rebuildAudioTracks(false)
        editor.getAudioClip(mediaInfo)?.let { clip ->
            ClipEffectHelper.attachClipEffects(clip, mediaInfo)
        }
        editor.updateEmptyVideoClip("set_audio_speed")
        fragment.trackView.updateScrollRange(8, false)
        // The clip is fetched again so the play range uses the in and out points after the
        // rebuild. The fifth flag is false here and true in isSpeedValid.
        editor.getAudioClip(mediaInfo)?.let { clip ->
            val currentFrameInTimeline = clip.inPoint
            val currentFrameOutTimeline = clip.outPoint
            ClipEffectHelper.updatePlayRange(
                fragment.editorHost,
                currentFrameInTimeline, currentFrameOutTimeline, false, false, false
            )
        }
    }

    /**
     * Maps a clip position (trimIn already added by the curve page) through the speed curve.
     * Returns 0 when the clip is absent.
     */
    override fun toSpeedPosition(l: Long): Long {
        val clip = editor.getAudioClip(mediaInfo) ?: return 0L
        return clip.run {
            this.GetTimelinePosByClipPosCurvesVariableSpeed(l)
        }
    }

    override fun getOriginalDurationMs(): Long {
        // Returns 0 as soon as checkEnabled gives null, before the clip is looked up.
        editor.checkEnabled() ?: return 0L
        val clip = editor.getAudioClip(mediaInfo) ?: return 0L
        // The trimmed source span, which does not depend on speed.
        return clip.trimOut - clip.trimIn
    }

    /**
     * Does nothing. Speed changes go through applySpeedInfo and isSpeedValid.
     */
    override fun setSpeedInfo(speedInfo: SpeedInfo) {
    }

    /** The clip's length on the timeline at its current speed (µs), 0 without a clip. */
    override fun getSpeedDuration(): Long {
        val clip = editor.getAudioClip(mediaInfo) ?: return 0L
        return clip.outPoint - clip.inPoint
    }

    override fun getTrimOutMs(): Long {
        // Returns the clip's timeline in-point, or 0 without a clip.
        return editor.getAudioClip(mediaInfo)?.inPoint ?: 0L
    }


    override fun getTimelinePosition(l: Long): Long {
        val clip = editor.getAudioClip(mediaInfo) ?: return 0L

        return clip.run {
            // Maps a timeline position back to a clip position, then subtracts trimIn so the
            // result counts from the trimmed start.
            this.GetClipPosByTimelinePosCurvesVariableSpeed(l) - this.trimIn
        }
    }


    override fun getCurrentPositionMs(): Long {
        return editor.getAudioClip(mediaInfo)?.run {
            // Gives the same value as getSpeedDuration: the clip's length on the timeline.
            this.outPoint - this.inPoint
        } ?: 0L
    }

    /**
     * Applies a curve speed and always returns true. reset() clears the previous constant speed,
     * and then only the curve and the pitch flag are copied in.
     */
    override fun isSpeedValid(speedInfo: SpeedInfo): Boolean {
        editor.getAudioClip(mediaInfo)?.let { clip ->
            ClipEffectHelper.detachClipEffects(clip, mediaInfo)
        }
        mediaInfo.speedInfo.apply {
            reset()
            this.speedCurveInfo = speedInfo.speedCurveInfo
            this.isKeepAudioPitch = speedInfo.isKeepAudioPitch
            // Status 1 marks a curve speed for setPreviewing.
            this.speedStatus = 1
        }
        mediaInfo.trimInMs = trimInMs
        mediaInfo.trimOutMs = trimOutMs
        editor.rebuildAudioTracks(false)
        editor.getAudioClip(mediaInfo)?.let { clip ->
            ClipEffectHelper.attachClipEffects(clip, mediaInfo)
        }
        editor.updateEmptyVideoClip("set_audio_curve_speed")
        fragment.trackView.updateScrollRange(8, false)
        editor.getAudioClip(mediaInfo)?.let { clip ->
            val currentFrameInTimeline = clip.inPoint
            val currentFrameOutTimeline = clip.outPoint
            ClipEffectHelper.updatePlayRange(
                fragment.editorHost,
                currentFrameInTimeline, currentFrameOutTimeline, false, true, false
            )
        }
        return true
    }

    override fun checkSpeedChanged(
        position: SimpleTimelinePosition,
        speedInfo: SpeedInfo
    ): Boolean {
        // Always reports that nothing changed.
        return false
    }

    override fun onDismiss() {
        // Posted to the handler, so the track update runs after the current call returns.
        fragment.handler.post(AudioTrackUpdateTask(fragment, mediaInfo, 3))
    }

    override fun onConfirm() {
        ClipEffectHelper.clearPlayRange(
            fragment.editorHost,
            false,
            false
        )
        d_2.B(false, fragment.editViewModel)
    }

    override fun notifyDataChanged() {
        fragment.refreshAudioClip(mediaInfo)
        // Only an audioType equal to "sound" picks the sound event name; any other value logs the
        // music name.
        m_2.l0(
            if (audioType == "sound") {
                "ve_5_3_sound_speed_cancel"
            } else {
                "ve_4_5_music_speed_cancel"
            }, AudioSpeedCancelEventLogger(audioType)
        )
    }

    override fun setPreviewing(z: Boolean) {
        // Only leaving preview commits; entering preview does nothing here.
        if (!z) {
            fragment.refreshAudioClip(mediaInfo)

            ClipStore.recordClipChange(mediaInfo)

            if (mediaInfo.keyframeList.isNotEmpty()) {
                ClipStore.recordClipVisualChange(mediaInfo)
            }

            SnapshotManager.addSnapshot(UndoRecord(UndoType.AudioSpeedChange))
            val speedInfo = mediaInfo.speedInfo
            // A speedStatus other than 1 or 2 logs nothing.
            if (speedInfo.speedStatus == 2) {
                m_2.l0(
                    if (audioType == "sound") {
                        "ve_5_3_sound_speed_basic_change"
                    } else {
                        "ve_4_5_music_speed_basic_change"
                    }, AudioSpeedEventLogger(mediaInfo, audioType)
                )
            } else if (speedInfo.speedStatus == 1) {
                try {
                    // The curve string holds three ")"-terminated parts per point
                    val pointCount = Ref.IntRef()
                    speedInfo.speedCurveInfo?.curveData?.let {
                        // The piece count is divided as an integer: a string with six ")" splits
                        // into seven pieces, giving 2. A null curve leaves the count at 0.
                        pointCount.element = it.split(")").toTypedArray().size / 3
                    }
                    m_2.l0(
                        if (audioType == "sound") {
                            "ve_5_3_sound_speed_curve_change"
                        } else {
                            "ve_4_5_music_speed_curve_change"
                        }, AudioCurveSpeedEventLogger(audioType, pointCount)
                    )
                } catch (e: Throwable) {
                    // Any failure while counting or logging is printed and swallowed, so the
                    // snapshot above still stands.
                    e.printStackTrace()
                }
            }
        }
    }
}
