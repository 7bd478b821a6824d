package com.synerix.android.mvmaker.mveditor.iap.ui

import com.synerix.android.mvmaker.base.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs after a purchase the billing callback reported as done (app.dispatch.DispatchRunnable
 * kind 11): the screen is told the premium state as the purchase records now give it.
 */
class PurchaseSuccessJob(
    private val activity: IapBaseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onVipDialogResult(AppSettings.hasPremium())
    }
}
