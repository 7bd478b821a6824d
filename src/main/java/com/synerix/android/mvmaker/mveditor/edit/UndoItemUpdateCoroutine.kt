/*
 * Moves the snapshot history to a chosen step and, if a snapshot comes back, sends it to the view
 * model together with the refresh flag. The class wraps that suspend function as a launchable
 * block that captures the index, view model and flag.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import kotlinx.coroutines.coroutineScope

suspend fun UndoItemUpdateCoroutine(
    viewModel: EditViewModel,
    index: Int,
    updateView: Boolean
): Unit = coroutineScope {
    val snapshot = SnapshotManager.moveToStep(index)
    if (snapshot != null) {
        viewModel.sendSnapshot(snapshot, updateView)
    }
}

/** The step change as a block to launch (the history list's tap): moves to step [index]. */
class UndoItemUpdateCoroutine(
    private val index: Int,
    private val viewModel: EditViewModel,
    private val updateView: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The scope is unused. The argument types match only the top-level function, so this call runs
     * it and does not build a new instance.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        UndoItemUpdateCoroutine(viewModel, index, updateView)
    }
}
