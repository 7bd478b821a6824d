package com.synerix.android.purchase

import com.android.billingclient.api.Purchase
import com.synerix.android.mvmaker.mveditor.export.ExportResponseAction

private class ConsumePurchasesAction(consumables: java.util.ArrayList<Purchase>) :
    () -> Unit {
    private val consumables: List<Purchase> = consumables
    private val responseAction = ExportResponseAction

    override fun invoke() {
        // Does nothing when billingManager is null, and these purchases are not retried here.
        PurchaseAgent.billingManager?.consumePurchases(consumables, responseAction)
    }
}
