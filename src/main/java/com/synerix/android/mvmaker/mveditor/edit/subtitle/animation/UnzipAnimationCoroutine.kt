/*
 * Unzips a downloaded animation archive into its target directory on the IO dispatcher and records
 * the outcome in animationWrapper.curDownloadState. On success the state becomes Success with the
 * directory and the zip is deleted; otherwise it becomes VfxFailedState. Exceptions are caught
 * into the returned Result and also recorded as a failed state.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Success
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxFailedState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.editor.util.MediaEditUtils

internal suspend fun unzipAnimationCoroutine(
    targetDirPath: String,
    targetZipFilePath: String?,
    animationWrapper: AnimationWrapper,
    targetZipFile: File
): Result<Any> =
    withContext(Dispatchers.IO) {
        runCatching<Any> {
            val targetDir = File(targetDirPath)
            // Creates the directory first so the unzip has somewhere to write.
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            // A null targetZipFilePath throws here and ends up in onFailure as a failed state.
            if (MediaEditUtils.unzipAnimationFile(targetZipFilePath!!, targetDirPath)) {
                animationWrapper.curDownloadState = Success(targetDirPath)
                targetZipFile.delete()
            } else {
                // A failed unzip removes the partial directory before the state is marked failed.
                targetDir.deleteRecursively()
                animationWrapper.curDownloadState = VfxFailedState("fail to unzip file")
            }
        }.onFailure {
            animationWrapper.curDownloadState = VfxFailedState("exception: ${it.message}")
        }
    }
