/*
 * Runs a blocking OkHttp GET on the collecting thread and writes the response body through
 * copyStream to a path from getFontPath. The result is the saved path or null, and it is paired
 * with the resource id in a single emit. Start, body length, destination and timing are logged at
 * info level and mirrored to LogHelper when debug is on.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import http.HttpClientProvider.client
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.copyStream
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.getFontPath

/**
 * Downloads the font at [url] and emits [resourceId] paired with the saved file path,
 * or with null when the download or the copy fails.
 */
internal suspend fun FlowCollector<Pair<String, String?>>.processFont(
    resourceId: String,
    url: String,
    fontType: String,
    fileType: String,
) {
    // runCatching turns any exception from the request, the stream or the copy into null through
    // getOrNull, so the emit below still runs.
    val result = runCatching {
        // startTime covers the whole call, including the network request, unlike
        // downloadTaskStartTime.
        val startTime = System.currentTimeMillis()
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg = "method->processFont on thread : ${Thread.currentThread().name} start >>>>"
            Log.i("NonAmplifyResDownloadHelper", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NonAmplifyResDownloadHelper", msg)
            }
        }
        val downloadFontRequest = Request.Builder()
            .url(url)
            .build()
        // execute() blocks the current thread until the response headers arrive.
        val downloadFontResponse =
            client.newCall(downloadFontRequest).execute()
        val fontPath: String?

        downloadFontResponse.use {
        val downloadFontCode = downloadFontResponse.code
        // Only a code of exactly 200 counts as success. Any other code, including other 2xx codes,
        // logs an error and yields null.
        if (downloadFontCode == 200) {
            val body = downloadFontResponse.body
            val input = body?.byteStream()
            if (CommonUtils.isLevelEnabled(Log.INFO)) {
                val msg = "method->processFont body length: ${downloadFontResponse.body?.contentLength()}"
                Log.i("NonAmplifyResDownloadHelper", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("NonAmplifyResDownloadHelper", msg)
                }
            }
            // A null body gives no input stream, so fontPath is null and nothing is written to
            // disk.
            fontPath = if (input != null) {
                val destPath = getFontPath(url, fontType, fileType)
                if (CommonUtils.isLevelEnabled(Log.INFO)) {
                    val msg = "download destPath: $destPath"
                    Log.i("NonAmplifyResDownloadHelper", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("NonAmplifyResDownloadHelper", msg)
                    }
                }
                val downloadTaskStartTime = System.currentTimeMillis()
                // If copyStream returns false, fontPath is null even though a destination path was
                // computed.
                val isSuccess = copyStream(input, destPath)
                // timeConsume is measured from startTime, so it is at least downloadTaskConsume.
                // For example, a 300 ms request and a 200 ms copy give 500 and 200.
                val timeConsume = System.currentTimeMillis() - startTime
                val downloadTaskConsume = System.currentTimeMillis() - downloadTaskStartTime
                if (CommonUtils.isLevelEnabled(Log.INFO)) {
                    val msg = "processFont time consume: $downloadTaskConsume time consume: $timeConsume on thread : ${Thread.currentThread().name} end <<<<<"
                    Log.i("NonAmplifyResDownloadHelper", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("NonAmplifyResDownloadHelper", msg)
                    }
                }
                if (isSuccess) {
                    destPath
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            // StickerDownloadErrorLog builds the logged text from the response's status message.
            CommonUtils.logError(
                "NonAmplifyResDownloadHelper",
                StickerDownloadErrorLog(
                    downloadFontResponse
                )
            )

            fontPath = null
        }
        }
        // Every branch inside use assigns fontPath, and use closes the response before the value
        // is returned.
        fontPath
    }.getOrNull()
    // The emit is outside runCatching, so collectors receive one pair per call whatever the
    // outcome.
    emit(Pair(resourceId, result))
}
