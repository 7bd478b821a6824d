/*
 * Turns one NvsMediaFileConvertor task into a channel producer. The convertor's callback delivers
 * the BackwardConvertCallback events that the caller collects. The producer then waits in
 * awaitClose until the collector goes away, and at that point cancelConvertTask stops and frees
 * the convertor.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsMediaFileConvertor
import java.util.Hashtable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import report.ErrorReporter
import app.util.CommonUtils

suspend fun ProducerScope<Any>.convertMediaFlowCoroutine(
    srcPath: String,
    dstPath: String,
    isReverseConvert: Boolean,
    fromPosition: Long,
    toPosition: Long,
    configurations: Hashtable<String, Any>? = null,
    extraProgress: Int = 0
) {
    if (CommonUtils.isLoggable(Log.INFO)) {
        val message = "method->startConvertMedia srcPath: $srcPath dstPath: $dstPath " +
                "isReverseConvert: $isReverseConvert  fromPosition: $fromPosition " +
                "toPosition: $toPosition"
        Log.i("BackwardFragment", message)
        if (CommonUtils.logToFile) {
            LogHelper.info("BackwardFragment", message)
        }
    }
    val convertor = NvsMediaFileConvertor()
    convertor.setMeidaFileConvertorCallback(BackwardConvertCallback(extraProgress, kotlinx.coroutines.channels.r_2(this)), true)
    var taskId = -1L
    try {
        taskId =
            convertor.convertMeidaFile(
                srcPath, dstPath,
                isReverseConvert, fromPosition, toPosition, configurations
            )
    } catch (e: Exception) {
        // A failed start is reported and not rethrown. taskId stays -1, so cleanup releases the
        // convertor without cancelling a task.
        ErrorReporter.report(e)
    } finally {
        // Reached even after a failed start, so the convertor is released once the channel closes.
        awaitClose {
            cancelConvertTask(convertor, taskId)
        }
    }
}
