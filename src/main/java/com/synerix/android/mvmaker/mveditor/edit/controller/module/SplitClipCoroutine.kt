/*
 * Freezes the frame under the cursor on a main-track clip and inserts that frame as its own image
 * clip. The checks, the delayed dialog and the IO rendering of the image and mask match the
 * picture-in-picture freeze. On success, the project's clip is split at the cursor and a MediaInfo
 * for the frozen image is built from the source clip's settings. Keyframes are synced at the
 * cursor offset, and the clip is inserted through TimelineEditUtils and mirrored in the track
 * view. FreezeFrameCoroutine wraps the coroutine as a CoroutineScope block. The callback gets the
 * new clip's index only when insertion succeeds.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module

import android.text.TextUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.meicam.sdk.NvsVideoClip
import com.vidma.editor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.editor.persist.ClipStore
import app.keyframe.KeyframeOperator
import java.util.UUID

private suspend inline fun splitClipCoroutine(
    curMediaInfo: MediaInfo?,
    freezeController: FreezeController,
    isSplittable: Boolean,
    clip: NvsVideoClip,
    curScrollTimeMs: Long,
    editProject: MediaEditProject,
    trackView: TrackView,
    callBack: (Int) -> Unit
) {
    // A null media info, or a resolution with a side at zero or below, only re-enables the freeze
    // menu and returns, before any dialog or rendering.
    if (curMediaInfo == null) {
        freezeController.updateFreezeMenuState(true)
        return
    }
    if (curMediaInfo.resolution.first <= 0 || curMediaInfo.resolution.second <= 0) {
        freezeController.updateFreezeMenuState(true)
        return
    }
    freezeController.dismissFreezeDialog()
    // The dialog appears only if this job gets through its 800 ms delay; the job is stored in
    // freezeJob, where other code can reach it.
    freezeController.freezeJob = kotlinx.coroutines.f0_2
        .i(freezeController.activity)
        .launch {
            delay(800)
            freezeController.showFreezeDialog()
        }
    StreamingContextProvider.streamingContext.clearCachedResources(false, 1)
    // The mask is made from the main image path, so the image must be rendered first; a null image
    // becomes an empty string, which fails the check below.
    val beatPosition = withContext(Dispatchers.IO) {
        val mainV = freezeController.createFrozenMainImage(
            clip,
            curMediaInfo,
            curScrollTimeMs
        ) ?: ""
        val mask = freezeController.createFrozenMask(
            clip,
            curMediaInfo,
            mainV,
            curScrollTimeMs
        )
        Pair(mainV, mask)
    }

    if (!TextUtils.isEmpty(beatPosition.first) && isSplittable) {
        // The cursor is converted from ms to µs, for example 2500 ms becomes 2,500,000. If the
        // clip is too short, a message is shown. On success, the second half's view goes into the
        // track view at clipIndex, and both halves are recorded.
        editProject.splitClipAt(
            curScrollTimeMs.times(1000),
            {
                val msg =
                    freezeController.activity.getString(R.string.clip_is_too_short_to_split)
                app.shared.j_2.C(freezeController.activity, msg)
            },
            { _, fstMediaInfo, clipIndex, secMediaInfo ->
                trackView.updateVideoClip(clipIndex, secMediaInfo)
                ClipStore.recordClipMerge(fstMediaInfo, secMediaInfo)
            })
        // -1 means nothing was inserted. It stays -1 when there is no current project, when the
        // source clip is not found in it, or when the insert returns a negative index.
        var videoClipIndex = -1
        StreamingProjectManager.currentProject?.let { project ->
            val videoClip = project.getClipOf(curMediaInfo)
            if (videoClip != null) {
                // The frozen clip plays from trimInMs 0 to trimOutMs 4000, so it lasts 4000 ms.
                // Its resolution, filter, transform, background and mask data are taken from the
                // source through deepCopy, and freezeSourceId points back to the source clip's
                // uuid.
                val mediaInfo = MediaInfo().apply {
                    this.uuid = UUID.randomUUID().toString()
                    this.mediaType = 1
                    this.localPath = beatPosition.first
                    this.durationMs = 300000L
                    this.trimInMs = 0
                    this.trimOutMs = 4000L
                    this.targetUsage = "Freeze"
                    this.resolution =
                        Pair(curMediaInfo.resolution.first, curMediaInfo.resolution.second)
                    this.filterData = curMediaInfo.filterData.deepCopy()
                    // For a matting source, the first filter is pointed at the rendered mask path
                    // and typed "matting_key", so the freeze clip keeps the cut-out.
                    if (curMediaInfo.hasMattingFlag(true)) {
                        val filterInfo = this.filterData.firstFilter()
                        filterInfo?.vfxSegment?.filterPath = beatPosition.second
                        filterInfo?.vfxSegment?.type = "matting_key"
                        filterInfo?.vfxSegment?.name = "image_matting"
                        filterInfo?.vfxSegment?.isVipResource = false
                        filterInfo?.type = "matting_key"
                    }
                    this.transform2DInfo = curMediaInfo.transform2DInfo.deepCopy()
                    this.backgroundInfo = curMediaInfo.backgroundInfo.deepCopy()
                    this.maskData = curMediaInfo.maskData.deepCopy()
                    this.freezeFrame = true
                    this.freezeSourceId = curMediaInfo.uuid
                }
                // The offset is the cursor in µs minus the source's in point. For example, with a
                // cursor of 2500 ms and inPointUs of 1,000,000, keyframes are read 1,500,000 µs
                // into the clip.
                KeyframeOperator.syncAllKeyframesFromClip(
                    KeyframeOperator.INSTANCE,
                    project,
                    mediaInfo,
                    videoClip,
                    curScrollTimeMs.times(1000) - curMediaInfo.inPointUs
                )
                val list = arrayListOf(mediaInfo)
                videoClipIndex = TimelineEditUtils.insertVideoClips(freezeController.activity, list)
                if (videoClipIndex >= 0) {
                    trackView.insertVideoFreezeClips(videoClipIndex, list)
                    // Selecting the new clip and refreshing the clip menu are left to
                    // timelineTask, for the track view to run later.
                    trackView.timelineTask = {
                        trackView.selectClip(videoClipIndex, true)
                        freezeController.activity.refreshClipMenu()
                    }
                }
                // The matting effect is applied only after a successful insert, using the first
                // filter's type, which was set to "matting_key" above.
                if (videoClipIndex >= 0 && curMediaInfo.hasMattingFlag(true)) {
                    mediaInfo.filterData.firstFilter()?.let {
                        project.applyEffectAndRefresh(mediaInfo, it.type)
                    }
                }
            }
        }
        if (videoClipIndex >= 0) {
            callBack(videoClipIndex)
        }
        freezeController.updateFreezeMenuState(true)
        freezeController.dismissFreezeDialog()

    } else {
        // Unlike the picture-in-picture freeze, this failure path sends no event; it only resets
        // the menu and closes the dialog.
        freezeController.updateFreezeMenuState(true)
        freezeController.dismissFreezeDialog()
    }
}

/**
 * The main-track controller's freeze as a coroutine block: runs [splitClipCoroutine] with these
 * arguments (the last, a continuation slot of the compiled form, is unused).
 */
@Suppress("UNUSED_PARAMETER")
fun FreezeFrameCoroutine(
    curMediaInfo: MediaInfo?,
    freezeController: FreezeController,
    isSplittable: Boolean,
    clip: NvsVideoClip,
    curScrollTimeMs: Long,
    editProject: MediaEditProject,
    trackView: TrackView,
    callBack: (Int) -> Unit,
    unused: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    splitClipCoroutine(curMediaInfo, freezeController, isSplittable, clip, curScrollTimeMs, editProject, trackView, callBack)
}
