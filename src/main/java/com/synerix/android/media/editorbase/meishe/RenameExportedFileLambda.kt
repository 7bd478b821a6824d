/*
 * Moves a finished export from the compiler's working file into a new video file under DCIM and
 * then reports the outcome. invoke picks the destination and renames compilingFile onto it. When
 * the rename fails, it sends a report bucketed by file size. On the main thread it adds a
 * successful file to the media store and emits Success with the path, or Failed, into
 * editProject.stateFlow. Last, it deletes the cover result directory.
 */
package com.synerix.android.media.editorbase.meishe

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util2.AppHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Failed
import app.result.Success
import app.util.CommonUtils

internal class RenameExportedFileLambda(private val compiler: MeiSheVideoCompiler) {
    
    suspend operator fun invoke() {
        var renameError: Throwable? = null
        run {
            val dcimDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            val videoRoot = File(dcimDir, "Vidma")
            var returnedFile: File? = null
            
            // Errors from mkdirs or createVideoFile are swallowed here and leave returnedFile
            // null, so the fallback below is used. The fallback itself is unguarded: if it throws,
            // the rest of invoke is skipped, including the cover cleanup.
            kotlin.runCatching {
                if (videoRoot.exists() || videoRoot.mkdirs()) {
                    returnedFile = AppHelper.createVideoFile(videoRoot)
                }
            }
            
            // fall back to the DCIM root when the app folder can't be used
            var destFile: File = returnedFile ?: AppHelper.createVideoFile(dcimDir)
            // rename gif file
            if (compiler.compileConfigurations["video encoder name"] == "gif") {
                // removeSuffix only strips a trailing .mp4, so a path such as clip.mov becomes
                // clip.mov.gif.
                val path = destFile.path.removeSuffix(".mp4") + ".gif"
                destFile = File(path)
            }
            var success = false
            try {
                // A null compilingFile counts as a failed rename with no error, so the report
                // below carries "normal" and a size of 0.
                success = compiler.compilingFile?.renameTo(destFile) ?: false
            } catch (e: Throwable) {
                renameError = e
                CommonUtils.logErrorWithThrowable(
                    "MeiSheVideoCompiler",
                    MeisheLazyProvider.RENAME_ERROR,
                    e
                )
            }
            if (!success) {
                val result = renameError?.message ?: "normal"
                
                val length = compiler.compilingFile?.length() ?: 0L
                // Sizes are in MiB. For example, 150 MiB (157286400 bytes) falls in [100,200M),
                // and 1 GiB falls in [800,INFINITY).
                val range = when {
                    length < 100L * 1024 * 1024 -> "[0,100M)"
                    length < 200L * 1024 * 1024 -> "[100,200M)"
                    length < 300L * 1024 * 1024 -> "[200,300M)"
                    length < 500L * 1024 * 1024 -> "[300,500M)"
                    length < 800L * 1024 * 1024 -> "[500,800M)"
                    else -> "[800,INFINITY)"
                }
                com.google.common.base.m_2.l0(
                    "dev_export_failed_rename",
                    FileSizeEventParams(range, result)
                )
            }
            if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                val logMsg =
                    "Compile finish, success: $success, destFile: $destFile(${destFile.length()})"
                Log.d("MeiSheVideoCompiler", logMsg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("MeiSheVideoCompiler", logMsg)
                }
            }
            withContext(Dispatchers.Main.immediate) {
                if (success) {
                    MediaScannerConnection.scanFile(
                        compiler.appContext.applicationContext,
                        arrayOf(destFile.absolutePath),
                        null,
                        null
                    )
                }
                compiler.editProject.stateFlow.tryEmit(if (success) {
                    Success(destFile.absolutePath)
                } else {
                    Failed.INSTANCE
                })
            }
        }
        // Runs whether or not the rename succeeded.
        val file = compiler.getCoverResult().directory
        if (file != null) {
            file.deleteRecursively()
        }
    }
}
