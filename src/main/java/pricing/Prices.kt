@file:JvmName("Prices")
package pricing

import app.iap.sku.IapRemoveAdSkuBean
import app.util.CommonUtils
import com.android.billingclient.api.SkuDetails
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import java.util.Currency
import java.util.Locale

// The promo pages' prices from the queried SKU details (VipProductConfig.pendingItems).

/** Drops the decimals of a price in rupiah; other prices are unchanged (CommonUtils). */
fun stripRupiahDecimals(price: String): String = CommonUtils.stripRupiahDecimals(price)

private fun details(sku: String): SkuDetails? = VipProductConfig.pendingItems.lastOrNull { it.sku == sku }

private fun symbol(code: String?): String =
    runCatching { Currency.getInstance(code).getSymbol(Locale.getDefault()) }.getOrNull() ?: code.orEmpty()

/**
 * Fills the remove-ads offer from the queried details it finds: the promoted yearly price and its
 * monthly share, the original monthly price, and both lifetime prices. Prices not queried yet keep
 * the bean's defaults.
 */
fun fillYearlyPrices(bean: IapRemoveAdSkuBean) {
    details(bean.promoteYearlySku)?.let {
        bean.promoteYearlyPrice = stripRupiahDecimals(it.price)
        bean.promoteMonthlyPrice = symbol(it.priceCurrencyCode) + CommonUtils.formatAmount(it.priceAmountMicros / 12f / 1000000f)
    }
    details(bean.originMonthlySku)?.let { bean.originMonthlyPrice = stripRupiahDecimals(it.price) }
    details(bean.promoteLifetimeSku)?.let { bean.promoteLifetimePrice = stripRupiahDecimals(it.price) }
    details(bean.originLifetimeSku)?.let { bean.originLifetimePrice = stripRupiahDecimals(it.price) }
}
