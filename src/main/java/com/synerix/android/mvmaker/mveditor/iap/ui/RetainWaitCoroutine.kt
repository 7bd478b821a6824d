package com.synerix.android.mvmaker.mveditor.iap.ui

import kotlinx.coroutines.CoroutineScope

/** Suspend body that shows the retain prompt of [IapBaseActivity]. */
class RetainWaitCoroutine(
    private val activity: IapBaseActivity,
) : suspend CoroutineScope.() -> Unit {
    /**
     * No delay here; the prompt shows as soon as the coroutine runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startDiscountCountdown()
    }
}
