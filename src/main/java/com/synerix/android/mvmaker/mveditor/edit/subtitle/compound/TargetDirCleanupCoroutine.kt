package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import app.editor.util.MediaEditUtils

class TargetDirCleanupCoroutine(private val targetDirPath: String) {

    /**
     * Removes the unzip target directory and always returns Unit.
     */
    fun invokeSuspend(): Any {
        MediaEditUtils.deleteUnzipTarget(targetDirPath)
        return Unit
    }
}
