/*
 * Handles a change to a video effect's intensity. It writes the new intensity into cartoonInfo,
 * refreshes the timeline and reapplies the effect. When pipClip is set, the effect goes through
 * applyVideoFx2 on that clip; otherwise MediaEditProject.updateVideoFx applies it. On the final
 * call it can also save an undo snapshot, record the clip store change and log an event.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.base.CartoonInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import history.UndoRecord
import app.editor.persist.ClipStore
import timeline.TimelineUtils

internal class VideoFxAdjustCallback(
    private val cartoonInfo: CartoonInfo,
    private val currentValue: Float,
    private val fragment: VideoFxBottomPanelFragment,
    private val pipClip: MediaInfo?,
    private val videoFx: VideoFxInfo,
    private val isPreview: Boolean,
) : Function2<List<VFXParam>?, Boolean, Unit> {
    override fun invoke(params: List<VFXParam>?, isFinal: Boolean) {
        // A null list, or a null value on the first param, falls back to currentValue; only the
        // first param is read.
        cartoonInfo.intensity = params?.get(0)?.value ?: currentValue
        TimelineUtils.updateTimeline(-1L, fragment.timelineEditor.timeline, 0)
        if (pipClip != null) {
            fragment.timelineEditor.applyVideoFx2(pipClip, videoFx, true)
        } else {
            MediaEditProject.updateVideoFx(fragment.timelineEditor, videoFx)
        }
        // The undo snapshot and the ClipStore record are written only when the adjustment is final
        // and not a preview, so calls that are not final add no undo steps.
        if (isFinal && !isPreview) {
            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.VideoFxAdjust))
            if (pipClip != null) {
                ClipStore.recordClipsReorder(listOf(pipClip))
            } else {
                ClipStore.recordListChange(listOf(videoFx))
            }
        }
        // The event is logged on every final call, previews included. Its name depends on whether
        // the fragment's clipMode is ClipVfxMode.
        if (isFinal) {
            m_2.l0(
                if (fragment.clipMode is ClipVfxMode) {
                    "ve_9_19_pip_fx_edit_adjust_succ"
                } else {
                    "ve_3_20_video_fx_edit_adjust_succ"
                },
                VideoFxEventParams(videoFx)
            )
        }
    }
}
