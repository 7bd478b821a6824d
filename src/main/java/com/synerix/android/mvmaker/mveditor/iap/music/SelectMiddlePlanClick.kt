/*
 * Selects contentLayout and clears the other two plan views, so PurchaseClick2 then buys the
 * yearly SKU.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

internal class SelectMiddlePlanClick(private val fragment: MusicSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.run {
            tvArtist.isSelected = false
            contentLayout.isSelected = true
            rootLayout.isSelected = false
        }
    }
}
