package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

/**
 * No-op when getIapActivity() is null.
 */
class RestoreClick(private val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.getIapActivity()?.restorePurchase()
    }
}
