/*
 * Carries speed edits from the speed panel to one main-track clip and reports clip timing back to
 * the panel. Constant speeds go through applySpeedInfo, curves through isSpeedValid and the
 * all-clips case through onApplyAll. Each of these restores the clip's speed fx, stores a deep
 * copy of the SpeedInfo and calls project.applySpeed. setPreviewing(false) then commits the edit:
 * it updates animation and keyframes, saves one undo snapshot, refreshes the timeline and sends an
 * event chosen by speedStatus. The position and duration getters read
 * StreamingProjectManager.currentProject, not the project field. They return null when there is no
 * current project, and 0 when it is disabled or has no clip at index.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SimpleTimelinePosition
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedFragmentListener
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.meicam.sdk.NvsVideoClip
import extensions.detachSpeedFx
import extensions.refreshClipPreview
import extensions.restoreSpeedFx
import app.keyframe.KeyframeOperator
import logging.LogConfig
import media.MediaInfoUpdater
import history.UndoRecord

/**
 * index addresses the clip for previews and getters; mediaInfo holds its data; clip is the handle
 * that setPreviewing animates; startTime is passed to adjustDuration in setPreviewing.
 */
class VideoSpeedController(
    val index: Int,
    val project: MediaEditProject,
    val editor: ClipEditController,
    val mediaInfo: MediaInfo,
    val startTime: Long,
    val clip: NvsVideoClip,
) : SpeedFragmentListener {

    /**
     * Runs only while the project is enabled and the speed differs or force is set. It then stores
     * the new SpeedInfo with status 2, rescales keyframes and reapplies speed. The preview of the
     * clip at index is refreshed in every case.
     */
    override fun applySpeedInfo(value: SpeedInfo, force: Boolean) {
        if (project.checkEnabled() != null) {
            val oldSpeed = mediaInfo.speedInfo.speed
            // Without force, an equal SpeedInfo is skipped and only logged as a warning.
            if (!force && !mediaInfo.speedInfo.differsFrom(value)) {
                if (LogConfig.isLoggable(5)) {
                    val msg = "Speed not changed($oldSpeed == $value), return."
                    Log.w("MediaEditProject", msg)
                    if (LogConfig.fileLogEnabled) {
                        LogHelper.w("MediaEditProject", msg)
                    }
                }
            } else {
                // Here the clip is found by mediaInfo's position in mediaInfos, not by index.
                val clip = project.getClipAt(project.mediaInfos.indexOf(mediaInfo))
                if (clip != null) {
                    // Speed fx are restored while mediaInfo still holds the old SpeedInfo.
                    clip.restoreSpeedFx(mediaInfo)
                }
                // The deep copy keeps later changes to value from reaching the stored clip data.
                mediaInfo.speedInfo = value.deepCopy()
                // Status 2 makes setPreviewing send the basic-change event rather than the curve
                // one.
                mediaInfo.speedInfo.speedStatus = 2
                if (LogConfig.isLoggable(3)) {
                    val msg = "Speed changed: $oldSpeed -> ${mediaInfo.speedInfo.speed}"
                    Log.d("MediaEditProject", msg)
                    if (LogConfig.fileLogEnabled) {
                        LogHelper.d("MediaEditProject", msg)
                    }
                }
                // keyframe times follow the ratio of old to new speed
                for (keyframe in mediaInfo.keyframeList) {
                    // Example: going from speed 1.0 to 2.0 moves a keyframe at 4,000,000 µs to
                    // 2,000,000. toLong truncates the fraction.
                    keyframe.timeUs = (keyframe.timeUs * oldSpeed / value.speed).toLong()
                }
                // Gaps and captions are updated only when a clip exists and applySpeed reports
                // success.
                if (clip != null && project.applySpeed(mediaInfo, clip, true)) {
                    project.updateEmptyVideoClip("set_video_speed")
                    editor.activity.notifyCaptionChanged()
                }
            }
        }
        // Runs whether or not the speed changed, so the preview tracks the clip's current in/out
        // range.
        project.getClipAt(index)?.let {
            editor.previewController.refreshClipPreview(
                it.inPoint,
                it.outPoint,
                manualSeek = false,
                isCurve = false,
            )
        }
    }

    /**
     * Apply to all: every clip of the main track (placeholders left out) takes a copy of [value]
     * as applySpeedInfo sets it on one clip (speed fx restored first, keyframes scaled, speed
     * applied); then the timeline and captions follow once and one undo step is saved.
     */
    override fun onApplyAll(value: SpeedInfo) {
        // When the project is disabled nothing changes and no undo step is saved.
        if (project.checkEnabled() == null) return
        project.mediaInfos.forEachIndexed { i, info ->
            if (info.placeholder) return@forEachIndexed
            // Entries with no timeline clip are skipped, just like placeholders.
            val clip = project.getClipAt(i) ?: return@forEachIndexed
            val oldSpeed = info.speedInfo.speed
            // The length before the change, in µs, lets adjustDuration rescale the animation to
            // the new length.
            val oldDurationUs = info.visibleDurationMs * 1000
            clip.restoreSpeedFx(info)
            info.speedInfo = value.deepCopy()
            info.speedInfo.speedStatus = 2
            for (keyframe in info.keyframeList) {
                keyframe.timeUs = (keyframe.timeUs * oldSpeed / value.speed).toLong()
            }
            // Animation, keyframes and media data are refreshed only where applySpeed succeeds.
            // The shared updates after the loop run even if no clip succeeded.
            if (project.applySpeed(info, clip, true)) {
                info.animationInfo?.adjustDuration(info.visibleDurationMs * 1000, oldDurationUs)
                project.applyAnimation(info, clip)
                KeyframeOperator.resetKeyframesOnClip(project, info, clip)
                MediaInfoUpdater.update(info)
            }
        }
        project.updateEmptyVideoClip("set_video_speed")
        editor.activity.notifyCaptionChanged()
        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.VideoSpeedChange))
        editor.trackView.notifyTimelineChanged(2, true)
    }

    /**
     * The clip's trimmed source span, trimOut minus trimIn.
     */
    override fun getOriginalDurationMs(): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index)
        return clip?.run { trimOut - trimIn } ?: 0L
    }

    /** The clip's length on the timeline at its current speed (µs), null without a project. */
    override fun getSpeedDuration(): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index) ?: return 0L
        return clip.outPoint - clip.inPoint
    }

    /**
     * Gives the clip's timeline inPoint, under the same null and 0 rules as the other getters.
     */
    override fun getTrimOutMs(): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index)
        return clip?.inPoint ?: 0L
    }

    /**
     * The same span as getSpeedDuration: the clip's length on the timeline.
     */
    override fun getCurrentPositionMs(): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index)
        return clip?.run { outPoint - inPoint } ?: 0L
    }

    /**
     * Only closing the preview (isPrev false) commits the edit; opening it does nothing.
     */
    override fun setPreviewing(isPrev: Boolean) {
        if (!isPrev) {
            val durationUs = mediaInfo.visibleDurationMs * 1000
            // startTime fills the argument that onApplyAll fills with the old length in µs.
            mediaInfo.animationInfo?.adjustDuration(durationUs, startTime)

            project.applyAnimation(mediaInfo, clip)
            KeyframeOperator.resetKeyframesOnClip(project, mediaInfo, clip)
            MediaInfoUpdater.update(mediaInfo)

            // One undo step per commit, saved after the clip data above has been updated.
            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.VideoSpeedChange))

            editor.trackView.notifyTimelineChanged(2, true)
            editor.trackView.scrollCTAComponent?.addLayoutListener()

            val speedInfo = mediaInfo.speedInfo
            // speedStatus 2 comes from applySpeedInfo; 1 comes from isSpeedValid with a non-empty
            // or absent curve name. Any other value sends no event.
            if (speedInfo.speedStatus == 2) {
                com.google.common.base.m_2.l0(
                    "ve_3_3_video_speed_basic_change",
                    VideoSpeedBasicEventLambda(mediaInfo)
                )
            } else if (speedInfo.speedStatus == 1) {
                // Any failure while counting or sending is only printed, so the commit still
                // finishes.
                try {
                    // Integer division of the piece count by 3. For example, a name holding five
                    // ')' splits into 6 pieces and gives 2; no curve name gives 0.
                    val segmentCount = speedInfo.speedCurveInfo?.name
                        ?.split(")")
                        ?.size
                        ?.div(3)
                        ?: 0
                    com.google.common.base.m_2.l0(
                        "ve_3_3_video_speed_curve_change",
                        VideoSpeedCurveEventLambda(segmentCount)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setSpeedInfo(speedInfo: SpeedInfo) {
    }

    /**
     * Confirm re-applies the draw rect with false, then refreshes the clip's display.
     */
    override fun onConfirm() {
        editor.apply {
            applyDrawRect(drawRectController, false)
            coil.fetch.d_2.B(false, editModel)
            refreshClipDisplay(mediaInfo, true)
        }
    }

    override fun checkSpeedChanged(
        position: SimpleTimelinePosition,
        speedInfo: SpeedInfo
    ): Boolean {
        return false
    }

    override fun onDismiss() {
        // View.post queues the action on the UI thread, so it runs after onDismiss returns.
        editor.hostView().post(com.applovin.impl.sdk.DeferredAction(5, editor, mediaInfo))
    }

    override fun notifyDataChanged() {
        com.google.common.base.m_2.l0(
            "ve_3_3_video_speed_cancel",
            EventNames.VARIANT_8,
        )
    }

    /**
     * Maps a position inside the clip to a timeline position through the speed curve.
     */
    override fun toSpeedPosition(streamingProject: Long): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index)
        return clip?.let {
            // The position already holds trimIn (the curve page adds it).
            it.GetTimelinePosByClipPosCurvesVariableSpeed(streamingProject)
        } ?: 0L
    }

    /**
     * Maps a timeline position to a clip position through the curve, then subtracts trimIn so that
     * 0 is the trim start. Example: trimIn 1,000,000 and a mapped 3,500,000 give 2,500,000.
     */
    override fun getTimelinePosition(streamingProject: Long): Long? {
        val streamingProj = StreamingProjectManager.currentProject ?: return null
        streamingProj.checkEnabled() ?: return 0L
        val clip = streamingProj.getClipAt(index)
        return clip?.let {
            val tp = it.GetClipPosByTimelinePosCurvesVariableSpeed(streamingProject)
            tp - it.trimIn
        } ?: 0L
    }

    /**
     * Tries a curve SpeedInfo on the clip at index and reports whether applySpeed succeeded. It
     * returns false when the project is disabled, index lies outside mediaInfos or the clip is
     * missing.
     */
    override fun isSpeedValid(speedInfo: SpeedInfo): Boolean {
        project.checkEnabled() ?: return false
        val success = project.mediaInfos.getOrNull(index)?.let { info ->
            val clip = project.getClipAt(index)
            if (clip != null) {
                clip.restoreSpeedFx(info)
                info.speedInfo = speedInfo.deepCopy()
                val curveName = info.speedInfo.speedCurveInfo?.name
                // an empty curve means no speed change at all
                info.speedInfo.speedStatus = if (curveName != null && curveName.isEmpty()) {
                    0
                } else {
                    1
                }
                val r = project.applySpeed(info, clip, true)
                // Speed fx are detached again after applying, whatever the result; r keeps
                // applySpeed's answer.
                clip.detachSpeedFx(info)
                r
            } else {
                false
            }
        } ?: false
        // Gaps, captions and the curve preview are refreshed only on success.
        if (success) {
            project.updateEmptyVideoClip("set_video_curve_speed")
            editor.activity.notifyCaptionChanged()
            project.getClipAt(index)?.let {
                editor.previewController.refreshClipPreview(
                    it.inPoint,
                    it.outPoint,
                    manualSeek = false,
                    isCurve = true,
                )
            }
        }
        return success
    }
}
