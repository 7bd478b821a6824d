/*
 * Wraps purchases in a no-argument action that asks the agent's billing manager to consume them
 * and report to the shared callback; nothing happens while that manager is null.
 */
package com.synerix.android.purchase

import com.android.billingclient.api.Purchase
import com.synerix.android.mvmaker.mveditor.export.PurchaseCallback

class ConsumePurchasesAction(consumables: java.util.ArrayList<Purchase>) :
    () -> Unit {
    private val consumables: List<Purchase> = consumables
    private val responseAction = PurchaseCallback.INSTANCE

    override fun invoke() {
        PurchaseAgent.billingManager?.consumePurchases(consumables, responseAction)
    }
}
