package com.synerix.android.mvmaker.mveditor.reward

/**
 * The offer of the reward waiting screen: the yearly plan at its new-user price (promoteSkuId,
 * bought from the screen), shown as a monthly amount next to the regular plan's (skuId). The
 * prices are the defaults until app.util.CommonUtils.refreshPrices fills them from the store.
 */
class RewardPromoProduct {
    @JvmField val skuId = "yearly_editor_app_vip"
    @JvmField val promoteSkuId = "yearly_editor_app_vip_newuser"

    /** The SKU the unlock button buys. */
    @JvmField val productId = promoteSkuId

    /** The regular plan's price per month (shown struck through). */
    @JvmField var originalPrice = "$4.99"

    /** The offered plan's price per month. */
    @JvmField var monthlyPrice = "$4.99"

    /** The offered plan's yearly price, paid after the trial. */
    @JvmField var promoteYearlyPrice = "$59.99"
}

object RewardCountdownPromoUtil {
    @JvmStatic
    fun getProductInfo(): RewardPromoProduct = RewardPromoProduct()
}
