/*
 * Takes the IntentSender out of a RecoverableSecurityException and, when present, passes it to the
 * callback's onIntentRequired. It returns that sender, or null for any other throwable.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.app.RecoverableSecurityException
import android.content.IntentSender

internal fun recoverableDeleteIntentCoroutine(
    callback: ScanCallback?,
    throwable: Throwable
): IntentSender? {
    if (throwable is RecoverableSecurityException) {
        val intentSender = throwable
            .userAction
            ?.actionIntent
            ?.intentSender
        if (intentSender != null) {
            callback?.onIntentRequired(intentSender)
        }
        return intentSender
    }
    return null
}
