/*
 * Deletes a content Uri through the ContentResolver and reports success on the main thread. If it
 * fails on Android Q or later, the failure goes to recoverableDeleteIntentCoroutine, which can
 * pass the callback an IntentSender for user consent.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun deleteMediaCoroutine(
    context: Context,
    fileUri: Uri,
    callback: ScanCallback?
) {
    // delete through the MediaStore
    val resolver = context.contentResolver ?: return
    kotlin.runCatching {
        // Success is reported whenever delete returns without throwing, whatever row count it
        // returns.
        resolver.delete(fileUri, null, null)
        withContext(Dispatchers.Main.immediate) {
            contentDeletedCallback(callback)
        }
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val msg = "delete success via ContentResolver: $fileUri"
            Log.v("MediaHandler", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MediaHandler", msg)
            }
        }
    }.onFailure {
        // Below Q the failure is swallowed and the callback hears nothing;
        // RecoverableSecurityException exists only from Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(Dispatchers.Main.immediate) {
                recoverableDeleteIntentCoroutine(callback, it)
            }
        }
    }
}

/**
 * The coroutine MediaHandler.scanContentUri starts for a content Uri; the last argument is the
 * compiled lambda's completion, unused.
 */
class DeleteMediaCoroutine(
    private val context: Context,
    private val fileUri: Uri,
    private val callback: ScanCallback?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteMediaCoroutine(context, fileUri, callback)
}
