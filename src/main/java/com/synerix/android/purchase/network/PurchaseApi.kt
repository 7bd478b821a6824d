package com.synerix.android.purchase.network

import com.synerix.android.purchase.data.EntitlementsData

/** The purchase server as the agent uses it. */
interface PurchaseApi {
    /**
     * The entitlements of the current user (PurchaseAgent.getUserIdManager()); [cached]: the
     * server's cached answer rather than a fresh one. Throws when the server can't be reached.
     */
    fun fetchEntitlements(cached: Boolean): EntitlementsData?
}
