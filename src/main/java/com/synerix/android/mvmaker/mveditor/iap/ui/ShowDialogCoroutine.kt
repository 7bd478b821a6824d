/*
 * Shows the activity's progress dialog while processing, unless it is already visible.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

internal suspend fun IapBaseActivity.showDialogCoroutine() {
    // runCatching swallows any exception thrown by show().
    if (isProcessing && !progressDialog.isShowing) kotlin.runCatching {
        progressDialog.show()
    }
}
