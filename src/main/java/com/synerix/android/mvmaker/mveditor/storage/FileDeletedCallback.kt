package com.synerix.android.mvmaker.mveditor.storage

/**
 * Reports success after the file and its MediaStore entry are removed.
 */
internal fun fileDeletedCallback(callback: ScanCallback?) {
    callback?.onSuccess()
}
