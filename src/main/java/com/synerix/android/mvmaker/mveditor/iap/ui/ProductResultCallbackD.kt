/*
 * Clears the processing flag and closes a showing progress dialog, ignoring dismiss errors, then
 * passes the result to onPromotionChanged; a null result throws.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

class ProductResultCallbackD(
    private val activity: IapBaseActivity,
) : (Boolean?) -> Unit {
    override fun invoke(isSubscribed: Boolean?) {
        activity.isProcessing = false
        if (activity.progressDialog.isShowing) {
            runCatching { activity.progressDialog.dismiss() }
        }
        activity.onPromotionChanged(isSubscribed!!)
    }
}
