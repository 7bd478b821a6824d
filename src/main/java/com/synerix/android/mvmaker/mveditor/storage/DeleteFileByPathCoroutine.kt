/*
 * Deletes the file behind a file Uri and removes its MediaStore entry, reporting success on the
 * main thread. A file that is already absent also counts as success. In every other case it hands
 * the path to the media scanner, whose MediaScanCompletedListener continues with the same
 * callback.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun deleteFileByPathCoroutine(
    context: Context,
    fileUri: Uri,
    callback: ScanCallback?
) {
    // runCatching is inline, so each return inside leaves the whole function and skips the scan;
    // an exception thrown here, including from path!!, is swallowed and leads to the scan.
    kotlin.runCatching {
        val file = com.bumptech.glide.c_2.N0(fileUri)
        if (!file.exists()) {
            // Main.immediate runs the callback on the main thread, directly when already there.
            withContext(Dispatchers.Main.immediate) {
                fileExistsCallback(callback)
            }
            return
        }
        if (file.delete()) {
            // delete file success
            val isDeleted = MediaHandler.deleteFromMediaStore(context, fileUri.path!!)
            if (isDeleted) {
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val msg = "success to delete via FilePath"
                    Log.v("MediaHandler", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("MediaHandler", msg)
                    }
                }
                withContext(Dispatchers.Main.immediate) {
                    fileDeletedCallback(callback)
                }
                return
            }
        }
    }
    // let the media scanner handle the file
    val path = fileUri.path
    // Reached when delete returns false, the MediaStore removal returns false, or the block threw.
    MediaScannerConnection.scanFile(
        context,
        arrayOf(path),
        null,
        MediaScanCompletedListener(context, callback, path)
    )
}

/**
 * The coroutine MediaHandler.scanUri starts for a file Uri; the last argument is the compiled
 * lambda's completion, unused.
 */
class DeleteFileByPathCoroutine(
    private val context: Context,
    private val fileUri: Uri,
    private val callback: ScanCallback?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The scope is ignored; the work runs in whatever context the launcher chose.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteFileByPathCoroutine(context, fileUri, callback)
}
