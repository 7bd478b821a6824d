package com.synerix.android.mvmaker.mveditor.storage

/**
 * Called when the target file is already absent; treated as success.
 */
internal fun fileExistsCallback(scanListener: ScanCallback?) {
    scanListener?.onSuccess()
}
