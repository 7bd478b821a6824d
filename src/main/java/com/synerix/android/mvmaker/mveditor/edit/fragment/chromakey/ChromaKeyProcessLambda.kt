/*
 * Runs the chroma key bitmap grab for the dialog's clip as a coroutine body and logs how long the
 * call took. The grab hands its bitmap to a ChromaKeyBitmapCallback. If the call throws, the
 * failure is shown as a picker error, reported and followed by a timeline release, which matches
 * what the callback does on a null bitmap.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import kotlinx.coroutines.CoroutineScope
import logging.LogConfig
import reporting.ErrorReporter

internal class ChromaKeyProcessLambda(private val dialog: ChromaKeyBottomDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        val viewModel = dialog.chromaKeyViewModel
        val bitmapCallback = ChromaKeyBitmapCallback(dialog)
        val mediaInfo = dialog.mediaInfo
        val clipId = dialog.clipId
        kotlin.runCatching {
            viewModel.grabChromaBitmap(mediaInfo, clipId, bitmapCallback)
        }.onFailure { throwable ->
            dialog.showColorPickerError()
            ErrorReporter.report(throwable)
            dialog.chromaKeyViewModel.releaseTimeline()
        }
        // The elapsed time is logged whether or not the grab failed. It goes to logcat and also to
        // a file when writeToFile is set.
        if (LogConfig.isEnabled(4)) {
            val message = "method->processChromaBitmap cost: " + (System.currentTimeMillis() - startTime)
            Log.i("ChromaKeyBottomDialog", message)
            if (LogConfig.writeToFile) {
                LogHelper.write("ChromaKeyBottomDialog", message)
            }
        }
    }
}
