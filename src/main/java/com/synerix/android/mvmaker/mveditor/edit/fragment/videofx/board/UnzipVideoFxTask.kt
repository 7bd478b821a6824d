/*
 * Unpacks a video-effect zip into the effect's folder and records the outcome on the wrapper's
 * curFxState. A true unzip result gives Success with the folder path, and anything else gives
 * VfxFailedState with a reason. UnzipVideoFxTask runs the same function as a coroutine-scope
 * block.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import app.editor.util.MediaEditUtils
import java.io.File

suspend fun unzipVideoFxTask(
    dirPath: String,
    zipFilePath: String,
    wrapper: VideoFxWrapper,
    fxZipFile: File
) = kotlin.runCatching {
    // Creates the folder and any missing parents before unzipping into it.
    val unzipFxTargetDir = File(dirPath)
    if (!unzipFxTargetDir.exists()) {
        unzipFxTargetDir.mkdirs()
    }
    if (MediaEditUtils.unzipVfxFile(zipFilePath, dirPath)) {
        wrapper.curFxState = Success(dirPath)
        fxZipFile.delete()
    } else {
        // On a false result, the folder and the zip at zipFilePath are deleted if present, and
        // only then is the failed state set.
        val unzipFxTargetDir = File(dirPath).let {
            if (it.exists()) it else null
        }
        unzipFxTargetDir?.deleteRecursively()
        val fxZipFile = File(zipFilePath).let {
            if (it.exists()) it else null
        }
        fxZipFile?.delete()
        wrapper.curFxState = VfxFailedState("fail to unzip file")
    }
}.onFailure {
    // An exception anywhere in the block ends here as a failed state with its message, and the
    // returned Result still carries it.
    wrapper.curFxState = VfxFailedState("exception: ${it.message}")
}

/**
 * The unzip step as a block for withContext: unpacks zipFile (at targetDir, the zip's path) into
 * sourceDir, the effect's folder, and sets the wrapper's state (see unzipVideoFxTask).
 */
class UnzipVideoFxTask(
    private val sourceDir: String,
    private val targetDir: String,
    private val videoFxWrapper: VideoFxWrapper,
    private val zipFile: File
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        unzipVideoFxTask(sourceDir, targetDir, videoFxWrapper, zipFile)
    }
}
