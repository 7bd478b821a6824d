/*
 * Receives the result and purchase list of one purchase query and hands them, with the shared
 * counter and accumulating list, to a PurchaseQueryRunnable posted on the owner's main handler.
 */
package com.synerix.android.purchase.billing

import com.android.billingclient.api.Purchase
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PurchaseQueryListener(
    val owner: PlayStoreBilling,
    val queryCount: Ref.IntRef,
    val allPurchases: ArrayList<Any?>,
    val callbackIndex: Int,
) : m3.k_2 {

    override fun a(
        result: m3.g_2,
        purchases: List<*>
    ) {
        // Index 0 passes 0 to the runnable, and every other index, such as the 1 used for "inapp"
        // queries, passes 1.
        when (callbackIndex) {
            0 -> owner.mainHandler.post(
                @Suppress("UNCHECKED_CAST") PurchaseQueryRunnable(queryCount, purchases as MutableList<Purchase>, allPurchases as ArrayList<Purchase>, owner, result, 0)
            )

            else -> owner.mainHandler.post(
                @Suppress("UNCHECKED_CAST") PurchaseQueryRunnable(queryCount, purchases as MutableList<Purchase>, allPurchases as ArrayList<Purchase>, owner, result, 1)
            )
        }
    }
}
