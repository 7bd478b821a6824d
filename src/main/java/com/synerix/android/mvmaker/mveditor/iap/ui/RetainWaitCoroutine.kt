package com.synerix.android.mvmaker.mveditor.iap.ui

/** Suspend body that shows the retain prompt of [IapBaseActivity]. */
class RetainWaitCoroutine(
    private val activity: IapBaseActivity,
) {
    /**
     * No delay here; the prompt shows as soon as the coroutine runs.
     */
    suspend operator fun invoke() {
        activity.showRetainPrompt()
    }
}
