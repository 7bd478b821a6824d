/*
 * Passes the IntentSender of a RecoverableSecurityException to the callback and returns it. Any
 * other throwable returns null and makes no callback.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.app.RecoverableSecurityException

internal fun extractRecoverableIntent(
    it: Throwable,
    callback: ScanCallback?
) = (it as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender?.also {
    callback?.onIntentRequired(it)
}
