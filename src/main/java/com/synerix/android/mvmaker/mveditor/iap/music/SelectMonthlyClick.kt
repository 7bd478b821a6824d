/*
 * Selects the bottom layout and its label, clears the top layout, and sets the productId that
 * PurchaseClick later buys.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View

class SelectMonthlyClick(private val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.apply {
            layoutBottom.isSelected = true
            tvLabel.isSelected = true
            layoutTop.isSelected = false
        }
        // Takes monthlySku when isYearlyPlan() is true, otherwise yearlySku.
        fragment.productId = run {
            if (fragment.isYearlyPlan()) fragment.getProductInfo().monthlySku
            else fragment.getProductInfo().yearlySku
        }
    }
}
