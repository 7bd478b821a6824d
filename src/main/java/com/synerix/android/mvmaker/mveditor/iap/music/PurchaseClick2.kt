/*
 * Buys the selected plan through the hosting IapBaseActivity. contentLayout maps to yearly,
 * tvArtist to monthly, anything else to bundle. The purchase is skipped when the activity is not
 * an IapBaseActivity.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity

internal class PurchaseClick2(private val fragment: MusicSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val productId = if (fragment.binding.contentLayout.isSelected) {
            fragment.getProductInfo().yearlySku
        } else if (fragment.binding.tvArtist.isSelected) {
            fragment.getProductInfo().monthlySku
        } else {
            fragment.getProductInfo().bundleSku
        }
        (fragment.activity as? IapBaseActivity)?.startPurchase(productId)
    }
}
