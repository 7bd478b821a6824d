/*
 * Handles the two halves produced by splitting a picture-in-picture clip. It places both halves in
 * the pip track container, scaled by the timeline's current pixels-per-millisecond, records the
 * split in ClipStore, then saves an undo snapshot. The snapshot's undo type depends on whether the
 * clip being split came from the album.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import app.editor.persist.ClipStore
import history.UndoRecord

class PipSplitAction(
    private val context: EditorContext,
    private val curPipClipInfo: MediaInfo
) : (MediaInfo, MediaInfo) -> Unit {
    override fun invoke(p1: MediaInfo, p2: MediaInfo) {
        val pixelInMs = context.timeLineView.getTimelinePixelsPerMs()
        context.pipTrackContainer.updateSplitPair(p1, p2, pixelInMs)
        //splitClip埋点
        ClipStore.recordClipSplit(p1, p2)
        // save snapshot for undo/redo
        if (curPipClipInfo.isPipFromAlbum()) {
            SnapshotManager.saveCurrentSnapshot(
                UndoRecord(UndoType.PIPSplit)
            )
        } else {
            SnapshotManager.saveCurrentSnapshot(
                UndoRecord(UndoType.StickerSplit)
            )
        }
    }
}
