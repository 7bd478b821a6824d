/*
 * Handles the result of adjusting a video effect's parameters, where the Boolean argument marks a
 * final result. It drops newly added params that did not end in a final result, reapplies the
 * params list to the effect and seeks the current timeline. A final, non-preview result adds an
 * undo record and passes either the pipClip or the effect to ClipStore. Any final result also
 * passes a mode-dependent event name, with the effect's id and type, to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import ad.TimelineUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import history.UndoRecord
import changes.ClipChangeNotifier as ClipStore

class VideoFxAdjustCallback2(
    private val newParams: Boolean,
    private val videoFx: VideoFxInfo,
    private val params: VFXParam,
    private val fragment: VideoFxBottomPanelFragment,
    private val isPreview: Boolean,
    private val pipClip: MediaInfo?
) : Function2<List<VFXParam>, Boolean, Unit> {
    override fun invoke(p0: List<VFXParam>, p1: Boolean) {
        // A new param set that ends without a final result is removed again, so paramsList keeps
        // only params that were confirmed.
        if (newParams && !p1) {
            videoFx.paramsList?.remove(params)
        }
        videoFx.vfx?.applyParams(videoFx.paramsList)
        TimelineUtils.seekTo(-1L, fragment.timelineEditor.currentTimeline(), 0)
        if (p1 && !isPreview) {
            SnapshotManager.addRecord(UndoRecord(UndoType.VideoFxAdjust, null, 6))
            if (pipClip != null) {
                ClipStore.updatePipClips(listOf(pipClip))
            } else {
                ClipStore.updateVideoFxList(listOf(videoFx))
            }
        }

        if (p1) {
            // ClipVfxMode selects the pip event name, and any other clipMode uses the video effect
            // one.
            m_2.l0(if (fragment.clipMode is ClipVfxMode) "ve_9_19_pip_fx_edit_adjust_succ" else "ve_3_20_video_fx_edit_adjust_succ") {
                it.putString("id", videoFx.key)
                it.putString("type", videoFx.vfxType)
            }
        }
    }
}
