package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import app.editor.util.MediaEditUtils

class TargetDirCleanupCoroutine(private val targetDirPath: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the Java callers launch it in (the last argument, a continuation slot, is unused). */
    constructor(targetDirPath: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(targetDirPath)

    /** As a launch block. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    /**
     * Removes the unzip target directory and always returns Unit.
     */
    fun invokeSuspend(): Any {
        MediaEditUtils.deleteUnzipTarget(targetDirPath)
        return Unit
    }
}
