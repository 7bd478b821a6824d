package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

/**
 * No-op when getIapActivity() is null; opens the full sheet without animation.
 */
class ToggleSheetClick(val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.getIapActivity()?.toggleSheet(
            animate = false,
            isFullSheet = true
        )
    }
}
