/*
 * Renames a media file on disk within its own folder, keeping its extension, and then updates
 * MediaStore. The row for the old path is removed and the new path is scanned. If the rename
 * fails, only the old path is rescanned, with a listener that is given the requested name and the
 * callback.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.bumptech.glide.c_2
import java.io.File

internal fun renameMediaFile(
    context: Context,
    fileUri: Uri,
    callback: ScanCallback?,
    name: String
) {
    // runCatching captures any throw here and its result is not read, so a failure ends the call
    // without reaching the callback.
    runCatching {
        val file = c_2.N0(fileUri)
        val oldPath = file.path
        val extension = file.extension
        // For example, /sdcard/Movies/a.mp4 renamed with name "b" gives /sdcard/Movies/b.mp4, both
        // as the scan path and as destFile.
        val filePathToScan = "${file.parent}/$name.$extension"
        val destFile = File(file.parent, "$name.$extension")
        if (file.renameTo(destFile)) {
            // If the helper can't remove the old row, the old path is rescanned instead.
            if (!MediaHandler.deleteFromMediaStore(context, oldPath)) {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(oldPath),
                    null,
                    ScanCompletedListener(context, 1)
                )
            }
            // The new path is always scanned after a successful rename, and the callback is passed
            // on to that scan.
            MediaHandler.scanFiles(context, listOf(filePathToScan), callback)
        } else {
            MediaScannerConnection.scanFile(context,
                arrayOf(oldPath),
                null,
                MediaScanCompletedListener(context, name, callback))
        }
    }
}

/**
 * renameMediaFile launched as a coroutine (on the IO dispatcher by the callers): renames the file
 * behind [fileUri] to [name], keeping its extension, and rescans it. The continuation argument is
 * not used.
 */
class RenameMediaFile(
    private val context: Context,
    private val fileUri: Uri,
    private val callback: ScanCallback?,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        renameMediaFile(context, fileUri, callback, name)
    }
}
