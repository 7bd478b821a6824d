/*
 * Click handler for the primary offer that selects the basic SKU when shouldShowBasicSku is true
 * and the lifetime SKU otherwise, through applySelectedSku.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View

internal class SpecialOffersClickPrimary(private val owner: IapSpecialOffersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        IapSpecialOffersFragment.applySelectedSku(
            owner,
            if (owner.shouldShowBasicSku) owner.skuConfig.basicSku else owner.skuConfig.lifetimeSku
        )
    }
}
