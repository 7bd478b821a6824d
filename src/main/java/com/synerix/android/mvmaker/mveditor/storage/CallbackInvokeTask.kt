/*
 * Adapts a ScanCallback into a suspend call that reports cancellation.
 */
package com.synerix.android.mvmaker.mveditor.storage

class CallbackInvokeTask(
    private val callback: ScanCallback
) {
    suspend operator fun invoke() {
        callback.onCancelled()
    }
}
