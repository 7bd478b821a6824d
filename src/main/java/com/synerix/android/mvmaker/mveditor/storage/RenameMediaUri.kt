/*
 * Renames a media entry by updating its DISPLAY_NAME through the ContentResolver, then reports
 * success on the main thread. If the update throws on Android 10 or later, the IntentSender of a
 * RecoverableSecurityException is passed to the callback so the user can grant access.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun renameMediaUri(
    context: Context,
    fileUri: Uri,
    callback: ScanCallback?,
    name: String
) {
    runCatching {
        // runCatching is inline, so this return exits renameMediaUri itself. A null resolver
        // therefore ends the call with no callback.
        val contentResolver = context.contentResolver ?: return
        ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentResolver.update(fileUri, this, null, null)
        }
       withContext(Dispatchers.Main.immediate){
           notifyRenameCallback(callback)
       }
    }.onFailure {
        // RecoverableSecurityException exists only from API 29, so on older versions a failure
        // reports nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(Dispatchers.Main.immediate){
                extractRecoverableIntent(it, callback)
            }

        }
    }
}

/**
 * The coroutine MediaHandler.scanUriWithPath starts: renames the Uri's entry to [name]; the last
 * argument is the compiled lambda's completion, unused.
 */
class RenameMediaUri(
    private val context: Context,
    private val fileUri: Uri,
    private val callback: ScanCallback?,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = renameMediaUri(context, fileUri, callback, name)
}
