/*
 * Each instance is a zero-argument function whose index picks what it returns: the AppSettings
 * promo flag, a fixed message text, or the music VIP products.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig

class SkuSelector(private val index: Int)
    : () -> Any? {
    companion object {
        val PROMO_FLAG_A = SkuSelector(0)
        val NO_SKU_MESSAGE = SkuSelector(1)
        val PRODUCT_A = SkuSelector(2)
        val PRODUCT_B = SkuSelector(3)
        val PROMO_FLAG_B = SkuSelector(4)
    }

    override fun invoke(): Any? {
        // Any index above 3 falls to the else branch, so PROMO_FLAG_B returns the same value as
        // PROMO_FLAG_A.
        return when (index) {
            0 -> AppSettings.isPromoEnabled()
            1 -> "no valid sku"
            2 -> VipProductConfig.getMusicVipProducts()
            3 -> VipProductConfig.getMusicVipProducts()
            else -> AppSettings.isPromoEnabled()
        }
    }
}
