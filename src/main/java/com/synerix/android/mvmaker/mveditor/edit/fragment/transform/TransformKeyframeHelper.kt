/*
 * Creates or moves a transform keyframe for the clip or caption held by a panel's wrapper, then
 * refreshes the timeline and the panel's track. updateKeyframe branches on whether the wrapper
 * holds a MediaInfo or a BaseCaptionInfo. It then either rewrites the keyframe selected on the
 * track or adds one through addClipKeyframe or the companion addCaptionKeyframe. Those fill a
 * KeyframeInfo from current values and append it to the info's keyframe list.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.meicam.sdk.NvsVideoClip
import app.editor.util.MediaEditUtils
import app.keyframe.KeyFrameSource
import app.keyframe.KeyframeOperator
import timeline.TimelineUtils

class TransformKeyframeHelper(
    @JvmField val transformWrapper: TransformWrapper,
    @JvmField val trackLayout: TransformTrackLayout
) {

    /** The helper of a transform panel: its clip's wrapper and its track. */
    constructor(container: TransformContainer) : this(container.transformWrapper, container.binding.trackLayout)

    companion object {

        // Syncs the new keyframe by caption kind before appending it; an fx of neither kind still
        // gets an unsynced keyframe appended to the list.
        @JvmStatic fun addCaptionKeyframe(timeUs: Long, fx: NvsFx, info: BaseCaptionInfo) {
            val keyframe = KeyframeInfo(timeUs)
            when (fx) {
                is NvsTimelineCaption -> {
                    keyframe.syncFromCaption(fx, timeUs)
                    app.shared.j_2.c(fx, keyframe)
                }
                is NvsTimelineCompoundCaption -> {
                    keyframe.syncFromCompoundCaption(fx, timeUs)
                    app.shared.j_2.b(fx, keyframe)
                }
            }
            info.keyframeList.add(keyframe)
        }
    }

    /**
     * Fills the keyframe from the clip's media values and applies it to the clip with that clip's
     * transition offset. It then appends the keyframe to clipInfo's list and logs the add for the
     * track type.
     */
    fun addClipKeyframe(timeUs: Long, clipInfo: MediaInfo, project: MediaEditProject, clip: NvsVideoClip) {
        val timelineOffset = project.getTransitionOffsetMs(clipInfo)
        val keyframe = KeyframeInfo(timeUs).also {
            it.syncFromMediaInfo(clipInfo)
        }
        KeyframeOperator.applyKeyframeToClip(project, clipInfo, clip, keyframe, timelineOffset)
        clipInfo.keyframeList.add(keyframe)
        MediaEditUtils.logKeyframeAdd(transformWrapper.trackType)
    }

    /**
     * A missing current project, clip or caption effect means an early return, which also skips
     * the timeline notify and track rebuild at the end.
     */
    fun updateKeyframe(timeUs: Long) {
        val project = StreamingProjectManager.currentProject ?: return
        when (val clipInfo = transformWrapper.clipInfo) {
            is MediaInfo -> {
                val clip = project.getClipFor(clipInfo) ?: return
                val timelineOffset = project.getTransitionOffsetMs(clipInfo)
                KeyframeOperator.syncKeyframesFromClip(project, clipInfo, clip, timeUs, KeyFrameSource.KEY_FRAME_FROM_BG)
                val selected = trackLayout.selectedKeyframe
                if (selected != null) {
                    // Removal uses the old time, so it runs before timeUs is reassigned; e.g. a
                    // keyframe selected at 2000000 and updated at 3000000 is cleared at 2000000,
                    // then moved.
                    if (selected.timeUs != timeUs) {
                        KeyframeOperator.removeKeyframesAtTime(selected.timeUs, clipInfo, project, clip)
                        selected.timeUs = timeUs
                    }
                    selected.syncFromMediaInfo(clipInfo)
                    KeyframeOperator.applyKeyframeToClip(project, clipInfo, clip, selected, timelineOffset)
                } else {
                    addClipKeyframe(timeUs, clipInfo, project, clip)
                }
            }
            is BaseCaptionInfo -> {
                val fx = project.getCaptionFx(clipInfo) ?: return
                val selected = trackLayout.selectedKeyframe
                if (selected != null) {
                    if (selected.timeUs != timeUs) {
                        // Same order as the clip branch: clear the effect's keyframes at the old
                        // time, then move the selected one.
                        EffectMaskUtils.clearKeyframesAt(fx, selected.timeUs)
                        selected.timeUs = timeUs
                    }
                    when (fx) {
                        is NvsTimelineCaption -> {
                            selected.syncFromCaption(fx, timeUs)
                            app.shared.j_2.c(fx, selected)
                        }
                        is NvsTimelineCompoundCaption -> {
                            selected.syncFromCompoundCaption(fx, timeUs)
                            app.shared.j_2.b(fx, selected)
                        }
                    }
                } else {
                    addCaptionKeyframe(timeUs, fx, transformWrapper.clipInfo as BaseCaptionInfo)
                    MediaEditUtils.logKeyframeAdd(transformWrapper.trackType)
                }
            }
        }
        // Also reached when the info is of neither kind, so every update that passes the early
        // returns refreshes the timeline and the track's keyframe marks.
        TimelineUtils.notifyTimelineChanged(-1L, project.timeline, 0)
        trackLayout.rebuildKeyframes()
    }
}
