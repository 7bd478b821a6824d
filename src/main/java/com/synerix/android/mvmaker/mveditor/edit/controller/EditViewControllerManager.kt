/*
 * Turns clip trim and drag gestures into project bookkeeping. When a gesture starts, it raises the
 * edit controller's dirty flag and records the track of each dragged caption, audio or PiP clip by
 * uuid. When the gesture ends, it lowers the flag and compares current tracks with that record to
 * find clips that changed track. It then hands them to ClipStore and saves an undo entry chosen by
 * clip kind and by move versus trim. Type codes by branch: 0 caption, 2 video, 3 audio, 4 PiP.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.util.Log
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import history.ClipEffectHelper
import app.shared.j_2
import listener.OnClipListener
import app.editor.persist.ClipStore
import history.UndoRecord
import app.util.CommonUtils

class EditViewControllerManager(@JvmField val editController: EditViewControllerManager2) : OnClipListener {
    /**
     * Each map holds one clip kind's track index per clip uuid, captured at drag start.
     * onClipTrimComplete reads it to tell moved clips from unmoved ones.
     */
    val audioTrackMap = LinkedHashMap<String, Int>()
    val pipTrackMap = LinkedHashMap<String, Int>()
    val captionTrackMap = LinkedHashMap<String, Int>()

    override fun onClipTrimStart(type: Int, dragStart: Boolean) {
        // The flag is set before the project check, so it is raised even when no project is
        // loaded; onClipTrimComplete lowers it.
        editController.dirty = true
        if (CommonUtils.isLevelEnabled(2)) {
            val message_m1 = d_2.g("onClipTrimStart, type: ", type, "EditViewControllerManager")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("EditViewControllerManager", message_m1)
            }
        }
        val streamingProject = StreamingProjectManager.currentProject ?: return
        // Only types 0, 3 and 4 record tracks; any other type, such as 2, leaves every map
        // untouched.
        if (type != 0) {
            if (type != 3) {
                if (type == 4) {
                    // The map is cleared on every start of this type, so a plain trim (dragStart
                    // false) leaves it empty and no older record survives into the next drag.
                    pipTrackMap.clear()
                    if (dragStart) {
                        streamingProject.pipClips.forEach {
                            pipTrackMap[it.uuid] = it.pipUITrack
                        }
                    }
                }
            } else {
                audioTrackMap.clear()
                if (dragStart) {
                    streamingProject.audioClips.forEach {
                        audioTrackMap[it.uuid] = it.audioTrackIndex
                    }
                }
            }
        } else {
            captionTrackMap.clear()
            if (dragStart) {
                streamingProject.captionList.forEach {
                    captionTrackMap[it.uuid] = it.track
                }
            }
        }
    }

    override fun onClipSelected(type: Int) {
        if (CommonUtils.isLevelEnabled(2)) {
            val message_m1 = d_2.g("onClipSelected type: ", type, "EditViewControllerManager")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("EditViewControllerManager", message_m1)
            }
        }
        // Playback is paused before the panel is rebuilt for the selected clip.
        StreamingContextController.pauseTimeline()
        editController.refreshPanelForMode()
    }

    override fun onClipTrimComplete(type: Int, dragEnd: Boolean) {
        // The flag is cleared first, so it drops even when a null project or missing selection
        // makes the method return early below.
        editController.dirty = false
        if (CommonUtils.isLevelEnabled(2)) {
            val log = "onClipTrimComplete: $type, longPress: $dragEnd"
            Log.v("EditViewControllerManager", log)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("EditViewControllerManager", log)
            }
        }
        val streamingProject = StreamingProjectManager.currentProject ?: return
        when (type) {
            0 -> {
                val captionInfo = editController.timelineBinding.captionTrackContainer.curCaptionInfo ?: return
                m_2.l0("ve_2_1_5_clips_trim", EventParamSetter.TEXT_TYPE)
                j_2.w(captionInfo)
                // On a drag, the list holds the current caption plus each caption with no record
                // or a different track. For example, records {a:1, b:2} and tracks {a:1, b:3, c:0}
                // give [current, b, c].
                val captionClips = if (dragEnd) {
                    val captionListSnapshot = arrayListOf(captionInfo)
                    streamingProject.captionList.forEach { caption ->
                        val initTrack = captionTrackMap[caption.uuid]
                        if (initTrack == null || initTrack != caption.track) {
                            captionListSnapshot.add(caption)
                        }
                    }
                    captionListSnapshot
                } else listOf(captionInfo)
                ClipStore.recordCaptionListChange(captionClips)
                // Drag ends are saved as moves and plain trims as trims; the same list feeds both
                // ClipStore and the caption history.
                val undoType = if (dragEnd) UndoType.TextMoved else UndoType.TextTrimmed
                ClipEffectHelper.saveCaptionHistory(undoType, captionClips)
            }
            2 -> {
                m_2.l0("ve_2_1_5_clips_trim", EventParamSetter.VIDEO_TYPE)
                // With no current video clip, nothing goes to ClipStore, yet the VideoTrimmed
                // snapshot below is still saved.
                editController.trackView.getCurVideoClipInfo()?.mediaInfo?.let {
                    j_2.x(it, "ve_2_1_5_videoclips_trim")
                    ClipStore.recordClipsAdded(listOf(it))
                }
                SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.VideoTrimmed, null, 6))
            }
            3 -> {
                val audioMediaInfo = editController.timelineBinding.audioTrackContainer.getCurrentMediaInfo() ?: return
                // This runs before the drag comparison below, so audioTrackIndex is read after the
                // rebuild.
                streamingProject.rebuildAudioTracks(true)
                val audioType = audioMediaInfo.getAudioType()
                m_2.l0(
                    "ve_2_1_5_clips_trim",
                    AudioTypeBundleSetter(audioType)
                )
                j_2.x(audioMediaInfo, "ve_2_1_5_musicclips_trim")
                if (dragEnd) {
                    val list = mutableListOf<MediaInfo>()
                    streamingProject.audioClips.forEach {
                        val initTrackIndex = audioTrackMap[it.uuid]
                        // Clips that stayed on their original track are left out
                        if ((it != audioMediaInfo)
                            && (initTrackIndex != null && initTrackIndex == it.audioTrackIndex)
                        ) {
                            return@forEach
                        }
                        list += it
                    }
                    ClipStore.recordClipsUpdate(ArrayList(list))
                    SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.AudioMoved, null, 6))
                    // The map is cleared after use, so the next audio gesture starts from an empty
                    // record.
                    audioTrackMap.clear()
                } else {
                    ClipStore.recordClipChange(audioMediaInfo)
                    m_2.H0(UndoType.AudioTrimmed, audioMediaInfo)
                }
                // Beats are refreshed after both audio moves and audio trims.
                editController.trackView.refreshBeats()
            }
            4 -> {
                val pipInfo = editController.timelineBinding.pipTrackContainer.selectedPipClipInfo ?: return
                m_2.l0("ve_2_1_5_clips_trim", PipTypeEventLambda(pipInfo))
                if (dragEnd) {
                    // The selected clip is always kept, plus clips with no record or a changed
                    // pipUITrack. For example, records {p:0, q:1}, tracks {p:0, q:2, r:1} and p
                    // selected keep p, q and r.
                    ClipStore.recordClipsUpdate(ArrayList(streamingProject.pipClips.filter {
                        it == pipInfo
                                || !(pipTrackMap[it.uuid] != null && pipTrackMap[it.uuid] == it.pipUITrack)
                    }))
                    // Album-sourced PiPs get PIP undo types and everything else gets sticker
                    // types; the trim branch below splits the same way.
                    if (pipInfo.isPipFromAlbum) {
                        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPMoved, null, 6))
                    } else {
                        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.StickerMoved, null, 6))
                    }
                    pipTrackMap.clear()
                } else {
                    // Trim points are synced before the clip goes to ClipStore.
                    streamingProject.syncTrimPoints(pipInfo)
                    ClipStore.recordClipsAdded(listOf(pipInfo))
                    if (pipInfo.isPipFromAlbum) {
                        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.PIPTrimmed, null, 6))
                    } else {
                        SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.StickerTrimmed, null, 6))
                    }
                }
            }
            else -> {}
        }
        // This line is reached for every type, unknown ones included, but is skipped when an early
        // return above fired.
        editController.refreshPanelForMode()
    }
}
