package com.synerix.android.mvmaker.mveditor.iap.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the retain offer after a cancelled purchase (app.dispatch.DispatchRunnable kind 11), once
 * per screen: the discount or export screen opens (openDiscountOrExport).
 */
class RetainDialogJob(
    private val activity: IapBaseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.retainShown) return
        activity.retainShown = true
        activity.openDiscountOrExport()
    }
}
