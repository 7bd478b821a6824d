/*
 * Handles one finished purchase query, a subscription query when type is 0 and an in-app query
 * otherwise, by merging its purchases into a shared list. All the runnables of one round share the
 * same queryCount, allPurchases and repository, and each run lowers the counter by one. The count
 * must therefore start at the number of queries issued. Only the run that brings it to 0 passes
 * the merged list to processUnacknowledged and then sets PurchaseAgent.purchaseEvents.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.util.PurchaseLog
import kotlin.jvm.internal.Ref
import m3.g_2

class PurchaseQueryRunnable(
    private val queryCount: Ref.IntRef,
    private val purchases: MutableList<Purchase>,
    private val allPurchases: ArrayList<Purchase>,
    private val repository: PlayStoreBilling,
    private val result: g_2,
    private val type: Int
) : Runnable {

    override fun run() {
        // 0: subscription query, otherwise in-app query
        when(type){
            0 -> {
                // The counter drops before the check. With two queries it goes from 2 to 1 on the
                // first run and from 1 to 0 on the second, and only that second run processes and
                // publishes.
                queryCount.element--
                PurchaseLog.logDebug(SubQueryResultLog(result, purchases))
                if (purchases.isNotEmpty()) {
                    allPurchases.addAll(purchases)
                }
                if (queryCount.element == 0) {
                    // Unacknowledged purchases are processed before the list is published, and
                    // only once the list holds every query's purchases.
                    repository.processUnacknowledged(allPurchases)

                    PurchaseAgent.purchaseEvents.value = allPurchases
                }
            }
            else -> {
                // This branch counts the same way as the subscription branch. The two branches
                // differ only in which log class they write.
                queryCount.element--
                PurchaseLog.logDebug(InAppQueryResultLog(result, purchases))
                if (purchases.isNotEmpty()) {
                    allPurchases.addAll(purchases)
                }
                if (queryCount.element == 0) {
                    repository.processUnacknowledged(allPurchases)
                    PurchaseAgent.purchaseEvents.value = allPurchases
                }
            }
        }
    }
}
