/*
 * Reports a finished rename as success, and does nothing when the callback is null.
 */
package com.synerix.android.mvmaker.mveditor.storage

internal fun notifyRenameCallback(
    callback: ScanCallback?
) {
    callback?.onSuccess()
}
