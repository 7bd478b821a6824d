/*
 * Selects tvArtist and clears the other two plan views, so PurchaseClick2 then buys the monthly
 * SKU.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

internal class SelectFirstPlanClick(private val fragment: MusicSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.run {
            tvArtist.isSelected = true
            contentLayout.isSelected = false
            rootLayout.isSelected = false
        }
    }
}
