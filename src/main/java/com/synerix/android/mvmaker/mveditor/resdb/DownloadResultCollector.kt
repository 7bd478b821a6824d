/*
 * Consumes the states of a resource-database download flow. On success it hands the zip to
 * UnzipResDbCoroutine on the IO dispatcher, and both success and error clear
 * ResourceDbHandler.downloading. Progress and any other state are only logged. Logging goes to
 * logcat when AppLog allows that level, and also to file when AppLog.writeToFile is set.
 */
package com.synerix.android.mvmaker.mveditor.resdb

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.google.common.base.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.AppLog
import model.ResDbBean
import java.io.File

private const val TAG = "ResourceDb::Handler"

class DownloadResultCollector(
    val bean: ResDbBean,
    val zipFile: File
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadSuccess -> {
                if (AppLog.isLoggable(3)) {
                    Log.d(TAG, "download success")
                    if (AppLog.writeToFile) {
                        LogHelper.log(TAG, "download success")
                    }
                }
                m_2.j0("dev_download_database_succ")
                // withContext suspends emit until extraction finishes, so downloading stays true
                // until the files are unpacked and is cleared only afterwards.
                withContext(Dispatchers.IO) {
                    UnzipResDbCoroutine(bean, zipFile).run()
                }
                ResourceDbHandler.downloading = false
            }
            is DownloadError -> {
                if (AppLog.isLoggable(3)) {
                    Log.d(TAG, "download failed")
                    if (AppLog.writeToFile) {
                        LogHelper.log(TAG, "download failed")
                    }
                }
                // An error clears the flag without touching the zip file or any stored preference.
                ResourceDbHandler.downloading = false
            }
            is DownloadProgress -> {
                if (AppLog.isLoggable(3)) {
                    val msg = "download progress: ${value.progress}"
                    Log.d(TAG, msg)
                    if (AppLog.writeToFile) {
                        LogHelper.log(TAG, msg)
                    }
                }
            }
            else -> {
                if (AppLog.isLoggable(3)) {
                    val msg = "other download result: $value"
                    Log.d(TAG, msg)
                    if (AppLog.writeToFile) {
                        LogHelper.log(TAG, msg)
                    }
                }
            }
        }
    }
}
