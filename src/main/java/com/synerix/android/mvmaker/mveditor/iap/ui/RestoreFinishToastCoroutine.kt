package com.synerix.android.mvmaker.mveditor.iap.ui

import android.widget.Toast
import com.synerix.android.purchase.PurchaseAgent
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits three seconds, dismisses the progress dialog and shows the "restore finish" toast unless an entitlement is valid. */
class RestoreFinishToastCoroutine(
    private val activity: IapBaseActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Gives the restore time to update entitlements; cancelling the coroutine here skips both
        // the dismiss and the toast.
        delay(3000L)
        if (activity.progressDialog.isShowing) {
            runCatching { activity.progressDialog.dismiss() }
        }
        val entitlements = PurchaseAgent.getSkuRepository().entitlements
        // Toasts only when nothing valid was restored, including when entitlements are empty.
        if (!entitlements.any { it.isValid() }) {
            Toast.makeText(activity, R.string.vidma_iap_restore_finish, Toast.LENGTH_SHORT).show()
        }
    }
}
