/*
 * Splits the current pip clip at the scroll position and adds a freeze-frame pip clip right after
 * it. A LongRef starts at 3000 ms and is passed to the split callback, and its final value sets
 * the freeze clip's trim and length. The new MediaInfo takes the source clip's track, resolution
 * and visual data, and its keyframes are synced from the matching clip. It is then added to the
 * current project and recorded. Next the pip track views are resynced and refreshed, a runnable is
 * posted for the new clip, and an undo snapshot is saved. If no project or clip is found, an error
 * is logged instead.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeController
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import app.keyframe.KeyframeOperator
import app.util.CommonUtils
import app.editor.persist.ClipStore
import history.UndoRecord
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class PipFreezeLambda(
    val curScrollTimeMs: Long,
    val editProject: MediaEditProject,
    val curMediaInfo: MediaInfo,
    val freezeEvent: FreezeController,
    val controller: PipEffectViewController
) : (Pair<String, String>) -> Unit {
    override fun invoke(freezeRes: Pair<String, String>) {
        // AdjustPipClipPositions gets this ref during the split and may change it, so it is only
        // read after splitPip returns.
        val ref0 = Ref.LongRef()
        ref0.element = 3000L
        // Scroll time is in ms but the split point is passed in microseconds; for example, 2500 ms
        // becomes 2500000.
        editProject.splitPip(curScrollTimeMs * 1000, curMediaInfo, ShowClipTooShortToast(controller), AdjustPipClipPositions(controller, ref0))
        val spaceTime = ref0.element
        // Shadows the constructor's project, so the freeze clip is built against whichever project
        // is current after the split.
        val editProject = StreamingProjectManager.currentProject
        val findClipForInfo = editProject?.findClipForInfo(curMediaInfo)
        // Both the project and the clip matching curMediaInfo are needed; if either is missing,
        // freezeInfo is null and the error branch runs.
        val freezeInfo = if (editProject != null && findClipForInfo != null) {
            val freezeInfo = MediaInfo()
            freezeInfo.uuid = UUID.randomUUID().toString()
            freezeInfo.pipUITrack = curMediaInfo.pipUITrack
            freezeInfo.mediaType = 1
            freezeInfo.localPath = freezeRes.first
            freezeInfo.durationMs = 300000L
            // The trim runs from 0 to the gap length, so the visible part lasts spaceTime ms.
            freezeInfo.trimInMs = 0L
            freezeInfo.trimOutMs = spaceTime
            // Starts at the source clip's out point; with outPoint 8000 and a 3000 ms gap, the
            // freeze clip spans 8000 to 11000.
            freezeInfo.inPointMs = curMediaInfo.outPointMs
            freezeInfo.outPointMs = freezeInfo.inPointMs + spaceTime
            freezeInfo.targetUsage = "Freeze"
            freezeInfo.resolution = Pair(curMediaInfo.resolution.first, curMediaInfo.resolution.second)
            freezeInfo.filterData = curMediaInfo.filterData.deepCopy()
            // For a matting-flagged source, the first filter's vfx segment is pointed at the
            // second path of freezeRes, typed matting_key, named image_matting, and has
            // clearVipResource applied.
            if (curMediaInfo.hasMattingFlag(true)) {
                val firstFilter = freezeInfo.filterData.firstFilter()
                if (firstFilter != null) {
                    val vfxSegment = firstFilter.vfxSegment
                    if (vfxSegment != null) {
                        vfxSegment.filterPath = freezeRes.second
                    }
                    val vfxSegment1 = firstFilter.vfxSegment
                    if (vfxSegment1 != null) {
                        vfxSegment1.type = "matting_key"
                    }
                    val vfxSegment2 = firstFilter.vfxSegment
                    if (vfxSegment2 != null) {
                        vfxSegment2.name = "image_matting"
                    }
                    val vfxSegment3 = firstFilter.vfxSegment
                    if (vfxSegment3 != null) {
                        vfxSegment3.clearVipResource(false)
                    }
                    firstFilter.type = "matting_key"
                }
            }
            freezeInfo.filterData.filters().clear()
            freezeInfo.transform2DInfo = curMediaInfo.transform2DInfo.deepCopy()
            freezeInfo.backgroundInfo = curMediaInfo.backgroundInfo.deepCopy()
            freezeInfo.maskData = curMediaInfo.maskData.deepCopy()
            freezeInfo.isFreezeFrame = true
            freezeInfo.freezeSourceId = curMediaInfo.uuid
            // The offset is the scroll position relative to the source clip's in point, in
            // microseconds; for example, scroll 2500 ms with an in point of 1000000 µs gives
            // 1500000.
            KeyframeOperator.syncAllKeyframesFromClip(editProject, freezeInfo, findClipForInfo, (curScrollTimeMs * 1000) - curMediaInfo.inPointUs)
            val pipProject = StreamingProjectManager.currentProject
            if (pipProject != null) {
                // Steps run in order: the clip is added, the pip track is notified, the empty
                // video clip is updated, and the change is recorded in ClipStore.
                pipProject.addPipClip(freezeInfo)
                pipProject.notifyPipTrackChanged()
                pipProject.updateEmptyVideoClip("add_pip_freeze")
                ClipStore.recordPipListChange(listOf(freezeInfo))
                val checkEnabled = pipProject.checkEnabled()
                if (checkEnabled != null) {
                    pipProject.pipClips.size
                }
            }
            freezeInfo
        } else {
            null
        }
        if (freezeInfo == null) {
            CommonUtils.logError("PipEffectViewController", ControllerMessageType.FREEZE_ERROR)
            return
        }
        // The pip clip views are resynced using the timeline's current scale and the end of the
        // last video clip.
        val pixelsPerMs = controller.timeLineView.timelinePixelsPerMs
        val endPoint = controller.trackView.lastVideoClipEndPoint
        controller.pipTrackContainer.syncClipsWithProject(pixelsPerMs, endPoint)
        controller.trackView.updateScrollRange(8, false)
        controller.refreshPipTrack()
        // Posted, so it runs from the view's queue after the sync and refresh above.
        controller.pipTrackContainer.post(PipControllerRunnable(controller, freezeInfo, 2))
        // Saved last, once both the project and the views hold the freeze clip.
        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPFreeze, null, 6))
    }
}
