/*
 * On click, starts a purchase of the fragment's selected SKU when the host activity is an
 * IapBaseActivity; otherwise nothing happens.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity

internal class ActivityCallbackClick(private val owner: IapSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        (owner.activity as? IapBaseActivity)?.startPurchase(owner.selectedSku)
    }
}
