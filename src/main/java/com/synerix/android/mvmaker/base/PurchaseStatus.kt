package com.synerix.android.mvmaker.base

/** Ownership questions asked by the home screen; answered by AppSettings. */
object PurchaseStatus {
    @JvmStatic
    fun isPremium(): Boolean = AppSettings.isVip()

    /** The purchase store keeps no AI-only entitlement, so AI premium is VIP. */
    @JvmStatic
    fun isAiPremium(): Boolean = AppSettings.isVip()
}
