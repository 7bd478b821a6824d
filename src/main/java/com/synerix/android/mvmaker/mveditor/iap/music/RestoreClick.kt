package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

/**
 * No-op without an IapBaseActivity; opens the privacy policy.
 */
class RestoreClick(private val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.iapActivity?.openPrivacyPolicy()
    }
}
