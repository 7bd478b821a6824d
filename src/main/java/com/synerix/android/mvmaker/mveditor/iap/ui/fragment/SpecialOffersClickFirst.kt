/*
 * Click handler that makes the owner's configured monthly SKU the selected one through
 * applySelectedSku.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View

internal class SpecialOffersClickFirst(private val owner: IapSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        IapSpecialOffersFragment.applySelectedSku(owner, owner.skuConfig.monthlySku)
    }
}
