/*
 * Deletes each file directly, removes its MediaStore row, and collects the Uris of files it could
 * not delete so the user can be asked to allow deleting them. The result goes to
 * requestDeleteMediaPermission on the main thread, once, after the whole loop.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.net.Uri
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.VFlog

/**
 * filePaths and fileUris are parallel lists. The Uri at each index must belong to the path at that
 * index, and fileUris must be at least as long as filePaths.
 */
internal suspend fun deleteMediaFiles(
    context: Context,
    filePaths: List<String>,
    fileUris: List<Uri>,
    callback: ScanCallback?
) {
    val needPermissionUris = mutableListOf<Uri>()
    val deletedFilePaths = mutableListOf<String>()

    filePaths.forEachIndexed { index, path ->
        runCatching<Unit> {
            val file = File(path)
            val deleted = file.delete()
            // If delete() returns false without throwing, the file is treated as lacking access,
            // and its Uri is queued for a delete that the user grants.
            if (!deleted) {
                VFlog.logError("MediaHandler", PermissionMissingMessage(path))
                needPermissionUris.add(fileUris[index])
            } else {
                deletedFilePaths.add(path)
                // Only when the MediaStore helper returns false is the row removed by Uri.
                if (!MediaHandler.deleteFromMediaStore(context, path)) {
                    // Remove the MediaStore row through the file's Uri instead
                    val rowId = context.contentResolver.delete(fileUris[index], null, null)

                    if (VFlog.willLog(Log.VERBOSE)) {
                        "success to delete $path via FilePath for API 30, rowId: $rowId".also {
                            Log.v("MediaHandler", it)
                            if (VFlog.debugEnabled) LogHelper.e("MediaHandler", it)
                        }
                    }
                }
            }
        }.onFailure {
            // A throw for one file is logged and queues that file's Uri. The loop then goes on
            // with the next file.
            VFlog.logErrorWithThrowable("MediaHandler", DeleteFailFilePathMessage(path), it)
            needPermissionUris.add(fileUris[index])
        }
    }


    withContext(Dispatchers.Main.immediate) {
        requestDeleteMediaPermission(context, callback, needPermissionUris, deletedFilePaths)
    }
}
