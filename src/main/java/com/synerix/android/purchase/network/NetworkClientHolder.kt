package com.synerix.android.purchase.network

/**
 * The purchase server's client, made on first use: the server the build points at
 * (PurchaseServer). [purchaseApi] is the same client; without one no purchase can start.
 */
object NetworkClientHolder {

    @JvmStatic
    val api: Lazy<PurchaseApi?> = lazy { PurchaseServer() }

    @JvmStatic
    val purchaseApi: PurchaseApi?
        get() = api.value
}
