/*
 * Forwards a successful ContentResolver deletion to the callback; a null callback does nothing.
 */
package com.synerix.android.mvmaker.mveditor.storage

internal fun contentDeletedCallback(callback: ScanCallback?) {
    callback?.onSuccess()
}
