package com.synerix.android.mvmaker.mveditor.edit.undo

/** Showing an edit in the undo history: the current project is stored under the record. */
object UndoRecord {
    @JvmStatic
    fun show(record: history.UndoRecord) = SnapshotManager.saveCurrentSnapshot(record)
}
