package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import kotlinx.coroutines.coroutineScope

suspend fun UndoItemUpdateCoroutine(
    viewModel: EditViewModel,
    index: Int,
    updateView: Boolean
): Unit = coroutineScope {
    val snapshot = SnapshotManager.moveToStep(index)
    // When moveToStep returns null, no snapshot is sent and the view stays as it is.
    if (snapshot != null) {
        viewModel.sendSnapshot(snapshot, updateView)
    }
}
