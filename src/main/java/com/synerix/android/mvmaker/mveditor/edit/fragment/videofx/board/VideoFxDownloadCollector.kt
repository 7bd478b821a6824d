/*
 * Turns each download state of one video effect into a state on its VideoFxWrapper. An error
 * becomes a failed state and progress becomes a percentage. Success unzips the archive on the IO
 * dispatcher, and any other state resets the wrapper to idle. After each state the same wrapper
 * instance is offered to callbackFlow. Log lines go to logcat and, when file logging is enabled,
 * also to LogHelper, depending on the log level.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class VideoFxDownloadCollector(
    private val targetZipFile: File,
    private val videoFxWrapper: VideoFxWrapper,
    private val callbackFlow: MutableSharedFlow<VideoFxWrapper>
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        // The collecting thread is logged once for every state, before the branch.
        if (CommonUtils.isLoggable(Log.INFO)) {
            val msg = "method->download [thread name = ${Thread.currentThread().name}]"
            Log.i("VideoFxBoardViewModel", msg)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.info("VideoFxBoardViewModel", msg)
            }
        }
        when (value) {
            is DownloadError -> {
                if (CommonUtils.isLoggable(Log.DEBUG)) {
                    Log.d("VideoFxBoardViewModel", "download failed")
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.debug("VideoFxBoardViewModel", "download failed")
                    }
                }
                // The downloader's error message is carried into the failed state unchanged.
                videoFxWrapper.curFxState = VfxFailedState(value.message)
            }
            is DownloadProgress -> {
                if (CommonUtils.isLoggable(Log.DEBUG)) {
                    val msg = "download progress: ${value.progress}"
                    Log.d("VideoFxBoardViewModel", msg)
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.debug("VideoFxBoardViewModel", msg)
                    }
                }
                // The value is scaled by 100 and truncated by toInt, so a fractional progress of
                // 0.456 gives Progress(45).
                videoFxWrapper.curFxState = Progress((value.progress * 100).toInt())
            }

            is DownloadSuccess -> {
                if (CommonUtils.isLoggable(Log.DEBUG)) {
                    Log.d("VideoFxBoardViewModel", "download success")
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.debug("VideoFxBoardViewModel", "download success")
                    }
                }
                // The unzip target directory is the zip path without its ".zip" suffix
                val targetDirPath = targetZipFile.absolutePath
                    .replace(".zip", "")
                // This return skips the final tryEmit, so this failed state is not pushed to
                // callbackFlow.
                if (targetDirPath.isEmpty()) {
                    videoFxWrapper.curFxState = VfxFailedState("empty targetDirPath")
                    CommonUtils.logError(tag = "VideoFxBoardViewModel") { "method->download targetDirPath is empty" }
                    return
                }
                // Suspends until UnzipVideoFxTask returns on the IO pool, so the wrapper is
                // emitted only afterwards and the next state waits.
                withContext(
                    Dispatchers.IO,
                    UnzipVideoFxTask(
                        sourceDir = targetDirPath,
                        targetDir = targetZipFile.absolutePath,
                        videoFxWrapper = videoFxWrapper,
                        zipFile = targetZipFile
                    )
                )
            }
            else -> {
                if (CommonUtils.isLoggable(Log.DEBUG)) {
                    Log.d("VideoFxBoardViewModel", "download other state")
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.debug("VideoFxBoardViewModel", "download other state")
                    }
                }
                // Any state other than error, progress or success resets the wrapper to idle.
                videoFxWrapper.curFxState = Idle.INSTANCE
            }
        }
        // tryEmit never suspends and its Boolean result is ignored, so an update that a full
        // buffer refuses is dropped rather than awaited.
        callbackFlow.tryEmit(videoFxWrapper)
    }
}
