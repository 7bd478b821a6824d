/*
 * Moves the shared SnapshotManager history one step forward for a redo. Only when a later snapshot
 * is reached does it pass the ve_1_4_editpage_redo key to m_2.l0 and send the snapshot to the view
 * model.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import kotlinx.coroutines.CoroutineScope

class EditPageRedoCoroutine(
    private val viewModel: EditViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snapshotsTemp = SnapshotManager.snapshots
        val lastSnapshot = SnapshotManager.getCurrentSnapshot()
        // The label is built before moving, so it describes the snapshot being left, not the one
        // reached.
        val actionLabel = viewModel.buildActionLabel(lastSnapshot)
        // Redo is only possible while a later snapshot exists
        val newSnapshot = if (SnapshotManager.currentIndex < SnapshotManager.snapshots.size - 1) {
            SnapshotManager.moveToStep(SnapshotManager.currentIndex + 1)
        } else {
            null
        }
        // At index 2 of three snapshots, nothing moves and nothing is sent.
        if (newSnapshot != null) {
            com.google.common.base.m_2.l0(
                "ve_1_4_editpage_redo",
                ContentEventSetter(viewModel, newSnapshot, actionLabel)
            )
            viewModel.sendSnapshot(newSnapshot, true)
        }
    }
}
