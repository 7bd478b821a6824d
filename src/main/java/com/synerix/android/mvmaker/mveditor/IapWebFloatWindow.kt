package com.synerix.android.mvmaker.mveditor

/**
 * The purchase guide offered at launch (at most once per 12 hours): it goes through
 * launchIapRouteCoroutine, which opens the purchase screen from the launch screen, or just closes
 * the launch screen when no activity of the app is started.
 */
class IapWebFloatWindow(private val activity: LaunchActivity) {

    suspend fun checkAndShowGuideDialog() {
        activity.launchIapRouteCoroutine()
    }
}
