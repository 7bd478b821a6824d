package com.synerix.android.mvmaker.mveditor.edit.undo

import androidx.lifecycle.p0_2
import app.history.ActionInfo
import history.UndoRecord

/**
 * The undo history as the track controllers and panels reach it: records go to
 * SnapshotManager, which keeps the project's snapshots.
 */
object UndoManager {

    /** The history's current entry as it changes (each save, undo or redo publishes it). */
    @JvmStatic
    val undoState: p0_2<ActionInfo>
        get() = SnapshotManager.snapshotLiveData

    /**
     * Which history entry is current: it changes with every save, undo and redo, and is 0 while the
     * history is empty.
     */
    @JvmStatic
    val version: Int
        get() = SnapshotManager.getCurrentSnapshot()?.let { System.identityHashCode(it) } ?: 0

    /** Stores the current project under [record]. */
    @JvmStatic
    fun record(record: UndoRecord) = SnapshotManager.saveCurrentSnapshot(record)

    /** Stores the current project under [action]. */
    @JvmStatic
    fun addAction(action: UndoRecord) = SnapshotManager.saveCurrentSnapshot(action)
}
