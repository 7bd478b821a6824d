package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

/**
 * No-op without an IapBaseActivity; opens the terms of use.
 */
class CloseClick(private val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.iapActivity?.openTermsOfUse()
    }
}
