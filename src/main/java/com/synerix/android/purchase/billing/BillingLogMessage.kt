/*
 * Holds fixed billing log texts. Each constant keeps its message and returns it from invoke.
 * Because the enum is a () -> String, its constants fit anywhere the per-event log classes in this
 * package are accepted.
 */
package com.synerix.android.purchase.billing

enum class BillingLogMessage(val message: String) : () -> String {
    START_CONNECTION("BillingClient: Start connection..."),
    RELEASE_BILLING("[BillingRepository] destroy"),
    END_CONNECTION("BillingClient can only be used once -- closing connection"),
    CONSUMABLE_HANDLED("handleConsumablePurchasesAsync called"),
    INITIALIZE("[BillingRepository] initialize"),
    SERVICE_DISCONNECTED("onBillingServiceDisconnected"),
    QUERY_NOT_READY("queryPurchasesAsync: BillingClient is not ready"),
    QUERY_CALLED("queryPurchasesAsync called"),
    RESTORE_NOT_READY("restorePurchase: BillingClient is not ready");

    /**
     * Returns the stored text as it is, with no arguments or formatting, unlike the classes that
     * build text from a purchase or result.
     */
    override fun invoke(): String {
        return message
    }
}
