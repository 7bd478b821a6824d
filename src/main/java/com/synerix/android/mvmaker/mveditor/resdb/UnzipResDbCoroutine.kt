/*
 * Extracts a downloaded resource-database zip into its own directory and records the path of the
 * extracted database file. run blocks while it works, and DownloadResultCollector calls it on the
 * IO dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.resdb

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NameFilter
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import logging.AppLog
import model.ResDbBean
import java.io.File

private const val TAG = "ResourceDb::Handler"

class UnzipResDbCoroutine(
    private val bean: ResDbBean,
    private val zipFile: File
) {
    fun run() {
        // The new version is saved before extraction starts, so it stays recorded even when
        // unzipping fails.
        val editor = AppPrefs.appPrefs.edit()
        editor.putInt("res_db_version", bean.version)
        editor.apply()
        val file = zipFile
        try {
            // A zip with no parent directory throws here, and the catch below handles it.
            val parent = file.parent!!
            val parentDir = File(parent)
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            val unzipResult = StickFileUtils.unzip(file.absolutePath, parent)
            if (AppLog.isLoggable(3)) {
                val msg = "unzipResDbFile result: $unzipResult"
                Log.d(TAG, msg)
                if (AppLog.writeToFile) {
                    LogHelper.log(TAG, msg)
                }
            }
            if (unzipResult) {
                file.delete()
                // The zip is deleted before listing; zero or several matching files leave the
                // stored database path unchanged.
                val files = File(parent).listFiles(NameFilter(9))
                // Exactly one extracted database file is expected
                if (files != null && files.size == 1) {
                    val absolutePath = files[0].absolutePath
                    if (AppLog.isLoggable(3)) {
                        val msg = "db file path: $absolutePath"
                        Log.d(TAG, msg)
                        if (AppLog.writeToFile) {
                            LogHelper.log(TAG, msg)
                        }
                    }
                    AppPrefs.setResDbPath(absolutePath)
                }
            } else {
                // A failed unzip removes the whole directory, including the zip and any partial
                // output.
                parentDir.deleteRecursively()
            }
        } catch (e: Throwable) {
            // Any throwable, including a null parent, is logged with the UNZIP_RES_DB message
            // rather than rethrown.
            AppLog.e(TAG, ResDbErrorType.UNZIP_RES_DB, e)
        }
    }
}
