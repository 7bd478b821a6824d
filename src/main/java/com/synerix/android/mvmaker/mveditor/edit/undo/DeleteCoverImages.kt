/*
 * Deletes cover image files one path at a time, logging each path before it is removed; the
 * wrapper class lets the same deletion run as a coroutine block. A copy of each log line goes to
 * the file log only when file logging is enabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils
import java.io.File

fun deleteCoverImages(deletedPaths: ArrayList<String>) {
    deletedPaths.forEach { path ->
        if (CommonUtils.isLoggable(3)) {
            val message = "delete cover image, path=$path"
            Log.d("SnapshotManager", message)
            if (CommonUtils.fileLogEnabled) {
                LogHelper.debug("SnapshotManager", message)
            }
        }
        // File.delete returns false rather than throwing for a missing file, and the result is
        // ignored, so absent paths are skipped without notice.
        File(path).delete()
    }
}

/** [deleteCoverImages] as a block launched off the main thread (the second argument is unused). */
class CoverImageDeletion(private val paths: ArrayList<String>, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs synchronously inside the caller's coroutine; the scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteCoverImages(paths)
}
