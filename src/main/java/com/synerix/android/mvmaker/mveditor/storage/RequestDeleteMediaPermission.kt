/*
 * Reports the outcome of a delete. If every file was deleted, it reports plain success. Otherwise
 * it first passes on the paths already deleted, then passes an IntentSender from
 * MediaStore.createDeleteRequest (API 30+) for the rest. For example, three paths with one failure
 * give onFilesScanned with two paths, then one IntentSender.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

internal fun requestDeleteMediaPermission(
    context: Context,
    callback: ScanCallback?,
    needPermissionUris: List<Uri>,
    deletedFilePaths: List<String>
) {
    if (needPermissionUris.isEmpty()) {
        callback?.onSuccess()
    } else {
        if (deletedFilePaths.isNotEmpty()) {
            callback?.onFilesScanned(deletedFilePaths)
        }
        val pendingIntent =
            MediaStore.createDeleteRequest(context.contentResolver, needPermissionUris)
        callback?.onIntentRequired(pendingIntent.intentSender)
    }
}
