package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

/**
 * No-op without an IapBaseActivity; switches the page to the Vidma Pro plans.
 */
class ToggleSheetClick(val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.iapActivity?.updateVipState(false, true)
    }
}
