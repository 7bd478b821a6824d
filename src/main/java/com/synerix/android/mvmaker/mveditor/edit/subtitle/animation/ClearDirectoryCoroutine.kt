/*
 * Deletes an unzip target directory off the main thread. The suspend function switches to the IO
 * dispatcher to make the call, and the class wraps that function as a scope-receiver block that
 * launch can run.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.editor.util.MediaEditUtils

/**
 * withContext<Unit> fixes the result type to Unit, so this expression-bodied function returns Unit
 * whatever deleteUnzipTarget returns.
 */
internal suspend fun clearDirectoryCoroutine(targetDirPath: String) = withContext<Unit>(Dispatchers.IO) {
    MediaEditUtils.deleteUnzipTarget(targetDirPath)
}

/** clearDirectoryCoroutine as a block to launch: empties [targetDirPath] (an unusable download). */
internal class ClearDirectoryCoroutine(
    private val targetDirPath: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * Suspends until the IO-dispatcher deletion finishes, so work launched after this block
     * completes sees the directory already cleared.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        clearDirectoryCoroutine(targetDirPath)
    }
}
