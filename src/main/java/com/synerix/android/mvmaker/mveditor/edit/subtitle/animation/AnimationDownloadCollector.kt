/*
 * Collects the states of one animation download and mirrors each into the wrapper's
 * curDownloadState as a board state. It then republishes the same wrapper object on the shared
 * callback flow so observers can redraw it. A success hands the downloaded zip to
 * unzipAnimationCoroutine on Dispatchers.IO, with the target folder derived from the archive path.
 * An error, a progress tick or any other state is mapped to a failed, progress or idle state
 * instead. The wrapper is changed in place rather than copied.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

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
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal final class AnimationDownloadCollector(
    private val downloadFile: File,
    private val animationWrapper: AnimationWrapper,
    private val callbackFlow: MutableSharedFlow<AnimationWrapper>,
) : FlowCollector<DownloadState> {

    /**
     * Runs once per upstream state: flowOn in downloadAnimationCoroutine moves only the upstream
     * to Dispatchers.IO, so this body runs in the collecting coroutine's context, which the
     * thread-name log records.
     */
    override suspend fun emit(downloadState: DownloadState) {
        if (CommonUtils.isLevelEnabled(4)) {
            val message = "method->download [thread name = " +
                    Thread.currentThread().name +
                    "]"
            Log.i("AnimationViewModel", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.i("AnimationViewModel", message)
            }
        }

        if (downloadState is DownloadSuccess) {
            if (CommonUtils.isLevelEnabled(3)) {
                Log.d("AnimationViewModel", "download success")
                if (CommonUtils.isFileLogEnabled) {
                    LogHelper.d("AnimationViewModel", "download success")
                }
            }
            val file = downloadFile
            val absolutePath = file.absolutePath
            // The unzip target directory is the archive path without its extension
            val result = absolutePath.replace(".zip", "")
            // replace removes every ".zip" occurrence, not only the suffix; for example
            // /res/fade.zip becomes /res/fade, the same rule AnimationWrapper.getResultName uses.
            // An empty result marks the wrapper failed and returns before tryEmit, so this state
            // is not published.
            if (result.isEmpty()) {
                animationWrapper.curDownloadState = VfxFailedState("empty targetDirPath")
                CommonUtils.logError("AnimationViewModel", ErrorMessageSupplier.INVALID_PATH)
                return
            }
            // Unzipping does file I/O, so it is moved to the IO dispatcher; emit suspends until it
            // returns, and only then is the wrapper published.
            withContext(Dispatchers.IO) {
                unzipAnimationCoroutine(result, absolutePath, animationWrapper, file)
            }
        } else {
            if (downloadState is DownloadError) {
                if (CommonUtils.isLevelEnabled(3)) {
                    Log.d("AnimationViewModel", "download failed")
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.d("AnimationViewModel", "download failed")
                    }
                }
                val vfxFailedState = VfxFailedState(downloadState.message)
                animationWrapper.curDownloadState = vfxFailedState
            } else {
                if (downloadState is DownloadProgress) {
                    if (CommonUtils.isLevelEnabled(3)) {
                        val message = "download progress: " + downloadState.progress
                        Log.d("AnimationViewModel", message)
                        if (CommonUtils.isFileLogEnabled) {
                            LogHelper.d("AnimationViewModel", message)
                        }
                    }
                    // Progress is scaled by 100 and truncated to a whole number, for example 0.456
                    // becomes Progress(45).
                    val progress = Progress((downloadState.progress * 100).toInt())
                    animationWrapper.curDownloadState = progress
                } else {
                    if (CommonUtils.isLevelEnabled(3)) {
                        Log.d("AnimationViewModel", "download other state")
                        if (CommonUtils.isFileLogEnabled) {
                            LogHelper.d("AnimationViewModel", "download other state")
                        }
                    }
                    // Any state that is not success, error or progress resets the wrapper to Idle,
                    // which isFxDownloaded treats as not downloaded.
                    animationWrapper.curDownloadState = Idle.INSTANCE
                }
            }
        }
        // tryEmit never suspends; it returns false and drops the value if the flow's buffer is
        // full while subscribers are present.
        callbackFlow.tryEmit(animationWrapper)
    }
}
