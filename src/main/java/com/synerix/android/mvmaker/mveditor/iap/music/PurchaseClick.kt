/*
 * Starts a purchase of the fragment's productId, but only when the fragment is hosted by an
 * IapBaseActivity.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.view.View
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import app.util.CommonUtils

class PurchaseClick(val fragment: MusicPurchaseFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        (fragment.activity as? IapBaseActivity)?.let { activity ->
            if (fragment.productId.isBlank()) {
                CommonUtils.logError("IapMusicFragment", SkuSelector.NO_SKU_MESSAGE)
            } else {
                activity.startPurchase(fragment.productId)
            }
        }
    }
}
