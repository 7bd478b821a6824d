package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import app.editor.persist.ClipStore
import history.UndoRecord

class VideoSplitAction(private val clipEditController: ClipEditController) :
    (Int, MediaInfo, Int, MediaInfo) -> Unit {
    override fun invoke(srcIdx: Int, p1: MediaInfo, dstIdx: Int, p2: MediaInfo) {
        // The second half's view goes in at dstIdx and the track is resized, then the activity's
        // edit state is refreshed before the undo snapshot is taken.
        clipEditController.trackView.addVideoClip(dstIdx, p2)
        clipEditController.activity.refreshProjectState()
        // 埋点用
        ClipStore.recordClipMerge(p1, p2)
        // save snapshot for undo/redo
        SnapshotManager.saveCurrentSnapshot(
            UndoRecord(UndoType.VideoSplit)
        )
    }
}
