package com.synerix.android.purchase.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.AcknowledgePurchaseLog
import com.synerix.android.purchase.billing.AcknowledgeResultLog
import com.synerix.android.purchase.billing.PlayStoreBilling
import com.synerix.android.purchase.billing.PurchasesConsumer
import com.synerix.android.purchase.util.PurchaseLog

/**
 * Handles one purchase once the store's details of its products are in: a purchase not yet
 * acknowledged is acknowledged (the one-time export is consumed when it is used instead), the
 * entitlements of the plan it replaced ([replacedSkus]) are dropped, and the user's entitlements
 * are asked from the purchase server again, which decides what the purchase grants.
 */
class PurchaseHandler(
    private val repository: EntitlementRepository,
    private val billing: PlayStoreBilling,
    private val purchase: Purchase,
    private val isRestore: Boolean,
    private val replacedSkus: List<String>,
) : PurchasesConsumer {

    override fun onSkuDetailsLoaded(list: MutableList<SkuDetails>?) {
        val details = list.orEmpty()
        PurchaseLog.logDebug { "handle purchase ${purchase.b()} (restore=$isRestore), details: $details" }
        val purchased = purchase.c.optInt("purchaseState", 1) == 1
        val oneTime = purchase.b().contains(PurchaseAgent.oneTimeSku)
        if (purchased && !oneTime && !purchase.c.optBoolean("acknowledged", true) && billing.getBillingClient().d()) {
            billing.getBillingClient().acknowledgePurchase(purchase.purchaseToken) { result: BillingResult ->
                val billingResult = m3.g_2.of(result)
                if (billingResult.a == 0) {
                    PurchaseLog.log(AcknowledgePurchaseLog(purchase))
                } else {
                    PurchaseLog.log(AcknowledgeResultLog(billingResult))
                }
            }
        }
        if (!isRestore) {
            repository.removeEntitlementViaSkuId(replacedSkus.filterNot { it in purchase.b() })
        }
        repository.refresh()
    }
}
