package com.synerix.android.mvmaker.mveditor.iap.ui

internal suspend fun IapBaseActivity.iapInitCoroutine() {
    onPrepareBilling()
    // Set only after onPrepareBilling returns, so the flag stays unchanged if it throws.
    isIapReady = true
}
