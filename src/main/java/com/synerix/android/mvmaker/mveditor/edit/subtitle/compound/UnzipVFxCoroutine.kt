/*
 * Unzips a downloaded caption effect archive into its target directory and records the outcome on
 * the wrapper's sourceType. On success it sets Success with the directory, deletes the zip and
 * returns whether that delete worked. When unzipping returns false, it removes the leftover
 * directory and zip, sets a failed state and still returns success(Unit). Any thrown error,
 * including a null zip path reaching `!!`, becomes Result.failure.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Success
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxFailedState
import java.io.File

class UnzipVFxCoroutine(private val viewModel: CompoundVfxViewModel, private val targetZipFilePath: String?, private val targetDirPath: String, private val vFxWrapper: BaseFolderPicker, private val targetZipFile: File) {
    fun invokeSuspend(): Result<Any> {
        val result: Result<Any> = try {
            val zipFilePath = targetZipFilePath!!
            if (viewModel.unzipCompoundFile(zipFilePath, targetDirPath)) {
                vFxWrapper.sourceType = Success(targetDirPath)
                Result.success(targetZipFile.delete())
            } else {
                // Remove what a failed unzip left behind
                val targetDir = File(targetDirPath)
                if (targetDir.exists()) {
                    targetDir.deleteRecursively()
                }
                val zipFile = File(zipFilePath)
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                vFxWrapper.sourceType = VfxFailedState("fail to unzip file")
                Result.success(Unit)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Only a thrown error reaches this branch, and it overwrites sourceType with the
        // exception's message.
        val error = result.exceptionOrNull()
        if (error != null) {
            vFxWrapper.sourceType = VfxFailedState("exception: ${error.message}")
        }
        return result
    }
}
