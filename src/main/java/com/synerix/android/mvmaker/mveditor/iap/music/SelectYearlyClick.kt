/*
 * Selects the top layout, deselects the bottom layout and the label, and sets the productId that
 * PurchaseClick later buys.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

class SelectYearlyClick(private val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.apply {
            layoutTop.isSelected = true
            tvLabel.isSelected = false
            layoutBottom.isSelected = false
        }
        fragment.productId = run {
            // Takes yearlySku when isYearlyPlan() is true, otherwise monthlySku.
            if (fragment.isYearlyPlan()) fragment.getProductInfo().yearlySku
            else fragment.getProductInfo().monthlySku
        }
    }
}
