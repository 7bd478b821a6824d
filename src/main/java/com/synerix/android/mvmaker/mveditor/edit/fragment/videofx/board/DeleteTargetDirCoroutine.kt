package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import app.editor.util.MediaEditUtils

/**
 * A null path has nothing to delete.
 */
suspend fun deleteTargetDir(targetDirPath: String?) {
	MediaEditUtils.deleteUnzipTarget(targetDirPath ?: return)
}

/**
 * What the board's item click launches when a downloaded effect's folder is not a valid effect:
 * the folder is deleted so that the next tap downloads it again. The continuation argument of
 * the Java caller is unused.
 */
class DeleteTargetDirCoroutine(
    private val targetDirPath: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        deleteTargetDir(targetDirPath)
    }
}
