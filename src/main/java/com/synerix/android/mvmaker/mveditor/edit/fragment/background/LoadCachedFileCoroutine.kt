/*
 * Resolves a picked image to a copy in the background directory and applies it to the fragment as
 * a local image background. When a file with the derived cache name already exists it is reused;
 * only a miss triggers the copy on the IO dispatcher. The fragment then gets a cleared list
 * highlight and applyImageBackground with opId "local", which sets type 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.KeyboardUtils
import java.io.File

suspend fun loadCachedFileCoroutine(filePath: String, fragment: ImageBackgroundFragment) {
    // When getFileExtension yields null or an empty string, jpeg is used instead.
    val fileExtensionName = StickFileUtils.getFileExtension(filePath).let {
        if (it.isNullOrEmpty()) {
            "jpeg"
        } else {
            it
        }
    }

    val fileName = "${KeyboardUtils.toCacheName(filePath)}.$fileExtensionName"

    // check file
    val cachedPath = try {
        val createDir = StickFileUtils.getOrCreateDir(StickFileUtils.backgroundDir)

        createDir?.let { dir ->
            val cachedFile = File(dir, fileName)

            // has cached
            return@let if (cachedFile.exists()) {
                cachedFile.absolutePath
            } else {
                // no cache
                null
            }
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

    // A null result covers both a missing directory and a lookup error, and either way leads to a
    // copy; the code after it resumes on the caller's context, which must allow touching the
    // fragment's views.
    val cachePath = if (cachedPath.isNullOrEmpty()) {
        withContext(Dispatchers.IO) {
            copyFileToCacheCoroutine(fileName, filePath)
        }
    } else {
        cachedPath
    }

    fragment.run {
        scrollToItem(-1, false)
        applyImageBackground(cachePath, "local")
    }
}
