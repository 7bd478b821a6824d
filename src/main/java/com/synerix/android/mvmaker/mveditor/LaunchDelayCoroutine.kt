package com.synerix.android.mvmaker.mveditor

import kotlinx.coroutines.delay

/**
 * Holds the launch screen one second before handing off to the next screen.
 */
suspend fun LaunchActivity.launchDelayCoroutine() {
    delay(1000L)
    // Only the callback is passed; the other parameters keep their defaults.
    navigateToHome(intentConfig = NavigateExtrasIntentSetter(this))
}
