/*
 * Links a speed panel to one pip clip. The apply methods rewrite mediaInfo's speedInfo and re-time
 * the project clip, the query methods read positions from the live clip, and setPreviewing(false)
 * commits the result to the track layout and analytics. isSpeedValid stores a curve result with
 * speedStatus 0 or 1, applySpeedInfo stores a constant speed with status 2, and setPreviewing
 * reads that status to pick its event. Mutations go through editProject, while queries look the
 * clip up in StreamingProjectManager.currentProject on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.util.Log
import app.coordinator.SortComparator
import app.util.CommonUtils
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SimpleTimelinePosition
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedFragmentListener
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import app.editor.persist.ClipStore
import kotlin.jvm.internal.Ref
import kotlin.math.rint
import oj.ClipEffectHelper

class PipSpeedCallback(
    @JvmField val mediaInfo: MediaInfo,
    @JvmField val editProject: MediaEditProject,
    @JvmField val pipEditor: EditorContext,
    @JvmField val baseDurationMs: Long,
) : SpeedFragmentListener {

    /**
     * Holds the same reference as mediaInfo, which is a val, so lookups by either name find the
     * same clip.
     */
    @JvmField
    val originalMediaInfo = mediaInfo

    /**
     * Returns false when checkEnabled() is null or no clip matches mediaInfo; otherwise returns
     * the result of updateClipTimes.
     */
    override fun isSpeedValid(speedInfo: SpeedInfo): Boolean {
        return if (editProject.checkEnabled() != null) {
            editProject.findClipForInfo(mediaInfo)?.let {
                ClipEffectHelper.beforeSpeedChange(it, mediaInfo)
                mediaInfo.speedInfo = speedInfo.deepCopy()
                // An empty curve string gives status 0; a non-empty string, or a null curve or
                // speed, gives 1, because the safe call yields null and null == true is false.
                if (mediaInfo.speedInfo.speedCurveInfo?.speed?.isEmpty() == true) {
                    mediaInfo.speedInfo.speedStatus = 0
                } else {
                    mediaInfo.speedInfo.speedStatus = 1
                }
                // afterSpeedChange runs whether the update succeeded or not, pairing with the
                // beforeSpeedChange call above.
                editProject.updateClipTimes(mediaInfo, it, true).also { result ->
                    ClipEffectHelper.afterSpeedChange(it, mediaInfo)
                    if (result) {
                        // The clip is looked up again after the update, and its new in and out
                        // points are shown only on success.
                        editProject.findClipForInfo(mediaInfo)?.let { nvsClip ->
                            ClipEffectHelper.showClipRange(
                                pipEditor.binding,
                                nvsClip.getInPoint(),
                                nvsClip.getOutPoint(),
                                false,
                                true
                            )
                        }
                    }
                }
            } ?: false
        } else {
            false
        }
    }


    /**
     * Copies the four positions and keeps the passed speedInfo by reference, with no deep copy, so
     * later edits to that object reach mediaInfo; always returns true.
     */
    override fun checkSpeedChanged(position: SimpleTimelinePosition, speedInfo: SpeedInfo): Boolean {
        mediaInfo.inPointMs = position.inPointMs
        mediaInfo.outPointMs = position.outPointMs
        mediaInfo.trimInMs = position.trimInMs
        mediaInfo.trimOutMs = position.trimOutMs
        mediaInfo.speedInfo = speedInfo
        MediaEditProject.notifyPipTrackChanged(editProject)
        return true
    }

    override fun onConfirm() {
        // Closes the open panel before reselecting the clip, then disables the action button,
        // which onDismiss re-enables.
        pipEditor.togglePanel(pipEditor.currentPanel, false)
        pipEditor.selectClip(mediaInfo, true)
        d_2.B(false, pipEditor.editModel)
        pipEditor.actionButton.isEnabled = false
    }

    override fun onDismiss() {
        pipEditor.actionButton.isEnabled = true
        // Re-enables the button, then posts PipMediaRunnable to run after the current work on the
        // view's thread.
        pipEditor.containerView().post(PipMediaRunnable(pipEditor, mediaInfo, 3))
    }

    override fun setPreviewing(isPreviewing: Boolean) {
        // All work happens only when preview turns off; turning it on does nothing.
        if (!isPreviewing) {
            val editor = pipEditor
            val clip = mediaInfo
            val clips = StreamingProjectManager.currentProject?.pipClips
                ?.filter { it.pipUITrack == clip.pipUITrack }
            if (clips != null) {
                // Cut the clip's tail where it overlaps the next clip on the same pip track.
                val indexedClips = clips.sortedWith(SortComparator(13))
                val clipIndex = indexedClips.indexOf(clip)

                // indexOf gives -1 when the clip is not in the list, and the last clip has no next
                // one; both cases skip the cut.
                if (clipIndex in 0 until indexedClips.size - 1) {
                    val nextClip = indexedClips[clipIndex + 1]
                    val nextInPoint = nextClip.inPointMs
                    if (clip.outPointMs >= nextInPoint) {
                        // The overlap in timeline ms is scaled by mediaSpeed into source time:
                        // outPointMs 5010, next inPointMs 5000 and speed 1.25 give rint(12.5 +
                        // 0.5) = 13, so trimOutMs drops by 13 and outPointMs becomes 5000; equal
                        // points give rint(0.5) = 0.
                        val diff =
                            rint((clip.outPointMs - nextInPoint) * clip.mediaSpeed + 0.5f).toLong()
                        clip.trimOutMs -= diff
                        clip.outPointMs = nextInPoint
                    }
                }
            }
            val durationUs = clip.visibleDurationMs * 1000L
            val anim = clip.animationInfo
            anim?.fitToDuration(durationUs, baseDurationMs)
            val currProject = editProject
            MediaEditProject.notifyPipTrackChanged(currProject)
            // The relayout uses the current pixels per ms and the end of the last video clip,
            // after the project has been notified.
            val pixelsPerMs = editor.timelineView.timelinePixelsPerMs
            val lastEndPoint = editor.trackView.lastVideoClipEndPoint
            editor.pipTrackContainer.relayout(pixelsPerMs, lastEndPoint)
            currProject.updateEmptyVideoClip("set_pip_speed")
            editor.trackView.notifyClipChanged(8, false)
            ClipStore.onClipChanged(clip)
            m_2.H0(UndoType.PIPSpeedChange, clip)
            val speedInfo = clip.speedInfo
            val status = speedInfo.speedStatus
            // Status 2, written by applySpeedInfo, logs a basic change; status 1 logs a curve
            // change; status 0 logs nothing.
            if (status == 2) {
                m_2.l0("ve_9_4_pip_speed_basic_change", SpeedEventLogger(clip))
            } else if (status == 1) {
                // Any throwable from building or sending the curve event is printed and swallowed,
                // so it cannot stop setPreviewing.
                try {
                    val curvePointCount = Ref.IntRef()
                    val curveInfo = speedInfo.speedCurveInfo
                    if (curveInfo != null) {
                        val speed = curveInfo.speed
                        if (speed != null) {
                            // Integer division of the piece count from splitting on ): 9 pieces
                            // give 3, and 10 also give 3; the count stays 0 when curveInfo or
                            // speed is null.
                            curvePointCount.element = speed.split(")").size / 3
                        }
                    }

                    m_2.l0("ve_9_4_pip_speed_curve_change", TimeEventLogger(curvePointCount))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * Returns trimOut minus trimIn of the live clip, or 0 rather than null when the project or
     * clip is missing.
     */
    override fun getOriginalDurationMs(): Long? {
        val clip =
            StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo) ?: return 0L
        return clip.trimOut - clip.trimIn
    }

    /** The clip's length on the timeline at its current speed (µs), null without a clip. */
    override fun getSpeedDuration(): Long? {
        val clip = StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo) ?: return null
        return clip.outPoint - clip.inPoint
    }

    /**
     * Returns the clip's inPoint on the timeline, not a trim value, or null without a clip.
     */
    override fun getTrimOutMs(): Long? {
        return StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo)?.inPoint
    }

    /**
     * Returns 0 when the clip is missing, so callers cannot tell that case from position 0.
     */
    override fun getTimelinePosition(position: Long): Long? {
        val clip = StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo)
            ?: return 0L
        // Converts through the clip's curve speed, then removes trimIn. The curve page adds it
        // back before toSpeedPosition.
        return clip.GetClipPosByTimelinePosCurvesVariableSpeed(position) - clip.trimIn
    }

    override fun toSpeedPosition(position: Long): Long? {
        val clip =
            StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo)
                ?: return 0L
        return clip.GetTimelinePosByClipPosCurvesVariableSpeed(position)
    }

    /**
     * Same span as getSpeedDuration, but 0 instead of null when the clip is missing.
     */
    override fun getCurrentPositionMs(): Long? {
        val clip =
            StreamingProjectManager.currentProject?.findClipForInfo(originalMediaInfo)
                ?: return 0L
        return (clip.outPoint - clip.inPoint)
    }

    override fun setSpeedInfo(speedInfo: SpeedInfo) {
    }

    /**
     * Returns with no change when checkEnabled() is null or no clip matches mediaInfo.
     */
    override fun applySpeedInfo(speedInfo: SpeedInfo, remapAnimation: Boolean) {
        val editProject = editProject
        if (editProject.checkEnabled() == null) {
            return
        }
        val clip = editProject.findClipForInfo(mediaInfo) ?: return

        val oldSpeed = mediaInfo.speedInfo.speed
        // remapAnimation forces the update even when differsFrom reports the same speed.
        if (remapAnimation || mediaInfo.speedInfo.differsFrom(speedInfo)) {
            ClipEffectHelper.beforeSpeedChange(clip, mediaInfo)
            mediaInfo.speedInfo = speedInfo.deepCopy()
            mediaInfo.speedInfo.speedStatus = 2
            if (CommonUtils.isLevelEnabled(3)) {
                val msg = "Speed changed: $oldSpeed -> ${mediaInfo.speedInfo.speed}"
                Log.d("MediaEditProject", "$msg")
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MediaEditProject", msg)
                }
            }

            // Keyframe times are rescaled by old over new speed: 2,000,000 µs at speed 1.0 becomes
            // 1,000,000 µs at speed 2.0.
            mediaInfo.keyframeList.forEach {
                it.timeUs = (it.timeUs * oldSpeed / speedInfo.speed).toLong()
            }

            // The clip range is shown again only when updateClipTimes succeeds and the clip can
            // still be found.
            val isValidSpeed = editProject.updateClipTimes(mediaInfo, clip, false)
            if (isValidSpeed) {
                val currentClip = this.editProject.findClipForInfo(mediaInfo)
                if (currentClip != null) {
                    val clipInPointNow = currentClip.inPoint
                    val clipOutPointNow = currentClip.outPoint
                    ClipEffectHelper.showClipRange(
                        this.pipEditor.binding,
                        clipInPointNow,
                        clipOutPointNow,
                        false,
                        false
                    )
                }
            }
        } else {
            if (CommonUtils.isLevelEnabled(5)) {
                val msg = "Speed not changed($oldSpeed == $speedInfo), return."
                Log.w("MediaEditProject", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("MediaEditProject", msg)
                }
            }
        }
    }

    /**
     * Reports ve_9_4_pip_speed_cancel with EventNames.VARIANT_0; no clip state is changed.
     */
    override fun notifyDataChanged() {
        m_2.l0("ve_9_4_pip_speed_cancel", EventNames.VARIANT_0)
    }
}
