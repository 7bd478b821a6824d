@file:JvmName("IapHelpers")
package util

import app.iap.sku.IapSpecialOfferSkuBean
import app.util.CommonUtils

// The paywalls' helpers in the top-level form they import; the workings are in app.util.CommonUtils.

/** Fills the offer's prices and trial days from the queried SKU details. */
fun checkSkuBean(bean: IapSpecialOfferSkuBean) = CommonUtils.fillLifetimePrices(bean)

/** Whether written log lines also go to the app's own log. */
val debugEnabled: Boolean get() = CommonUtils.debugEnabled

/** An amount with at most two decimals and no trailing zeros. */
fun Float.formatAmount(): String = CommonUtils.formatAmount(this)

/** Whether log lines of [level] are written. */
fun isLevelEnabled(level: Int): Boolean = CommonUtils.isLevelEnabled(level)

/** The currency as a price text shows it: the text before the first digit ("Rp " of "Rp 99.000"), else the currency's symbol. */
fun extractCurrencyPrefix(price: String, currencyCode: String?): String {
    val firstDigit = price.indexOfFirst { it.isDigit() }
    if (firstDigit > 0) return price.substring(0, firstDigit)
    return runCatching { java.util.Currency.getInstance(currencyCode).symbol }.getOrNull() ?: currencyCode.orEmpty()
}

/** The amount with at most two decimals after [prefix] (the currency). */
fun Float.formatPriceAmount(prefix: String): String = prefix + CommonUtils.formatAmount(this)

/** A trial period (ISO-8601, "P7D") in days, as text; "0" for none. */
fun formatTrialDays(period: String?): String = CommonUtils.formatTrialDays(period)

/** Drops the decimals of a price in rupiah; other prices are unchanged. */
fun String.stripRupiahDecimals(): String = CommonUtils.stripRupiahDecimals(this)
