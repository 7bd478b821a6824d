/*
 * Selects rootLayout and clears the other two plan views, so PurchaseClick2 falls through to the
 * bundle SKU.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

internal class SelectLastPlanClick(private val fragment: MusicSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.run {
            tvArtist.isSelected = false
            contentLayout.isSelected = false
            rootLayout.isSelected = true
        }
    }
}
