/*
 * Copies a source file into StickFileUtils.backgroundDir under a given name and returns the copy's
 * absolute path. createCacheFile makes sure the directory and an empty target file exist, then
 * copyFileToCacheCoroutine streams the source into it as blocking file IO.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import app.util.CommonUtils
import report.ErrorReporter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Log tag shared with the cache lookup in loadCachedFileCoroutine.
 */
internal const val CACHE_TAG = "com.synerix.android.mvmaker.mveditor.edit.stick.utils.s"

/**
 * 在指定的bgCacheDir下创建cacheName文件
 */
private fun createCacheFile(cacheName: String): File? {
    return try {
        // A null directory gives null, and an existing file with the same name is reused rather
        // than recreated.
        val createDir = StickFileUtils.getOrCreateDir(StickFileUtils.backgroundDir)
        if (createDir == null) {
            null
        } else {
            val createdFile = File(createDir, cacheName)
            if (!createdFile.exists()) {
                createdFile.createNewFile()
            }
            createdFile
        }
    } catch (e: Exception) {
        if (CommonUtils.isLevelEnabled(6)) {
            val msg = e.message
            Log.e(CACHE_TAG, msg.orEmpty())
            if (CommonUtils.debugEnabled && LogHelper.enabled) {
                LogHelper.print(4, CACHE_TAG, msg)
            }
        }
        null
    }
}

/**
 * Returns the copied path on success, null when the target file could not be created, and an empty
 * string when opening, copying or writing throws, with the exception sent to ErrorReporter.
 * FileOutputStream truncates any earlier content, and use closes both streams even when the copy
 * fails.
 */
suspend fun copyFileToCacheCoroutine(fileName: String, filePath: String): String? {
    val result = runCatching {
        val file = createCacheFile(fileName)
        return@runCatching file?.let {
            val inputStream = FileInputStream(filePath)
            inputStream.use {
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    inputStream.copyTo(outputStream, 8 * 1024)
                }
            }
            file.absolutePath
        }
    }

    val e = result.exceptionOrNull()
    if (e != null) {
        ErrorReporter.recordException(e)
    }

    return if (result.isFailure) {
        ""
    } else {
        result.getOrNull()
    }
}
