/*
 * Clears the processing flag and closes a showing progress dialog, ignoring dismiss errors, then
 * passes the result to onVipDialogResult; a null result throws.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class ProductResultCallbackE(
    private val activity: IapBaseActivity,
) : (Boolean?) -> Unit {
    override fun invoke(isSubscribed: Boolean?) {
        activity.isProcessing = false
        if (activity.progressDialog.isShowing) {
            runCatching { activity.progressDialog.dismiss() }
        }
        activity.onVipDialogResult(isSubscribed!!)
    }
}
