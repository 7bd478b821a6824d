/*
 * Receives each download state for one video effect and records it in the wrapper's sourceType,
 * then re-emits the wrapper on callbackFlow so observers see the change. On success it derives an
 * unzip folder from the zip path and unzips on Dispatchers.IO before re-emitting. Errors, progress
 * and any other state only set a new sourceType. An empty unzip path sets a failed state and
 * returns without re-emitting.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Progress
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxFailedState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class VideoFxDownloadCollector(
    private val targetZipFile: File,
    private val vFxWrapper: BaseFolderPicker,
    private val callbackFlow: MutableSharedFlow<BaseFolderPicker>,
    private val viewModel: CompoundVfxViewModel,
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        if (CommonUtils.isLevelEnabled(4)) {
            val logInfo = "method->download [thread name = ${Thread.currentThread().name}]"
            Log.i("BaseVFXViewModel", logInfo)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("BaseVFXViewModel", logInfo)
            }
        }

        when (value) {
            is DownloadSuccess -> {
                //下载成功，解压到相应的目录
                if (CommonUtils.isLevelEnabled(3)) {
                    Log.d("BaseVFXViewModel", "download success")
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("BaseVFXViewModel", "download success")
                    }
                }

                val zipFilePath = targetZipFile.absolutePath
                // Removes every ".zip" occurrence, not only a trailing one; for example
                // "/cache/abc.zip" becomes "/cache/abc".
                val unzipFolderPath = zipFilePath.replace(".zip", "")
                // This branch returns before the tryEmit at the end, so the failed state is set on
                // the wrapper but the wrapper is not re-emitted.
                if (unzipFolderPath.isEmpty()) {
                    vFxWrapper.sourceType = VfxFailedState("empty targetDirPath")
                    CommonUtils.logError("BaseVFXViewModel", CompoundFactory.illegalPathFactory)
                    return
                }

                // emit suspends until the unzip block finishes, so whatever sourceType holds
                // afterwards is what gets re-emitted below.
                withContext(
                    Dispatchers.IO,
                ) { UnzipVFxCoroutine(viewModel, zipFilePath, unzipFolderPath, vFxWrapper, targetZipFile).invokeSuspend() }
            }

            is DownloadError -> {
                if (CommonUtils.isLevelEnabled(3)) {
                    Log.d("BaseVFXViewModel", "download failed")
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("BaseVFXViewModel", "download failed")
                    }
                }
                val state = VfxFailedState(value.message)
                vFxWrapper.sourceType = state
            }

            is DownloadProgress -> {
                if (CommonUtils.isLevelEnabled(3)) {
                    val logInfo = "download progress: ${value.progress}"
                    Log.d("BaseVFXViewModel", logInfo)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("BaseVFXViewModel", logInfo)
                    }
                }
                // The fraction is scaled and truncated, so 0.456 becomes 45.
                val state = Progress((value.progress * 100).toInt())
                vFxWrapper.sourceType = state
            }

            else -> {
                if (CommonUtils.isLevelEnabled(3)) {
                    Log.d("BaseVFXViewModel", "download other state")
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("BaseVFXViewModel", "download other state")
                    }
                }
                // Any state other than success, error or progress resets the wrapper to Idle.
                vFxWrapper.sourceType = Idle.INSTANCE
            }
        }
        // tryEmit never suspends; if the shared flow cannot take the value right now, it returns
        // false and that update is dropped.
        callbackFlow.tryEmit(vFxWrapper)
    }
}
