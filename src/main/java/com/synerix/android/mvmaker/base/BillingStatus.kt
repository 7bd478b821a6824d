package com.synerix.android.mvmaker.base

/** What a purchase page's result is checked against; answered by AppSettings. */
object BillingStatus {
    @JvmStatic
    fun isVip(): Boolean = AppSettings.isVip()

    /** Whether the watermark is unlocked (VIP or the basic entitlement). */
    @JvmStatic
    @JvmOverloads
    fun isUnlocked(unused: Boolean = false): Boolean = AppSettings.isWatermarkFreeEnabled(unused)
}
