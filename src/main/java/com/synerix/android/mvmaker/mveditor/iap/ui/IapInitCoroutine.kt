package com.synerix.android.mvmaker.mveditor.iap.ui

internal suspend fun IapBaseActivity.iapInitCoroutine() {
    initIapClient()
    // Set only after initIapClient returns, so the flag stays unchanged if initIapClient throws.
    isIapReady = true
}
