package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.View
import app.util.CommonUtils

class NewUserClickAction(private val fragment: IapThirtyOffFragment) : (View) -> Unit{

    override fun invoke(view: View) {
        val id = fragment.selectedProductId
        // A blank id means no product is selected, so the error is logged and no purchase starts.
        if (id.isBlank()) {
            CommonUtils.logError("IapNewUserFragment", SkuProvider.PROVIDER_3)
            return
        }
        val activity = fragment.iapActivity

        // If the host is not an IapBaseActivity, iapActivity is null and the click does
        // nothing.
        activity?.startPurchase(id)
    }
}
