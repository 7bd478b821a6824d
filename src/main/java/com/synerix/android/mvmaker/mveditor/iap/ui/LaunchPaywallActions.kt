package com.synerix.android.mvmaker.mveditor.iap.ui

import app.iap.sku.IapSpecialOfferSkuBean
import com.android.billingclient.api.BillingClient

// The launch paywall's (IapItemV1Activity) plan names and purchase steps.

/** The yearly plan with the free trial (the first-year yearly plan). */
val IapSpecialOfferSkuBean.yearlyTrialSku: String get() = yearlySku

/** The yearly plan without a trial. */
val IapSpecialOfferSkuBean.yearlyNoTrialSku: String get() = yearlyNoTrailSku

/** Days of the yearly plan's free trial. */
val IapSpecialOfferSkuBean.freeTrialDays: String get() = yearlyTrialDays

/** The price of the trial yearly plan once the trial ends. */
val IapSpecialOfferSkuBean.yearlyTrialPrice: String get() = yearlyPrice

/** The plans of the other-offers sheet, queried ahead: the bundle and the basic plan. */
val IapSpecialOfferSkuBean.specialOfferSku: String get() = bundleSku
val IapSpecialOfferSkuBean.otherOfferSku: String get() = basicSku

/**
 * Buys the paywall's first plan of [skuType]: the lifetime plan for in-app, else the monthly plan
 * in the monthly offer and the yearly trial plan otherwise.
 */
fun IapItemV1Activity.triggerOrder1st(skuType: String, config: IapSpecialOfferSkuBean) {
    val sku = when {
        skuType == BillingClient.SkuType.INAPP -> config.lifetimeSku
        isMonthlyOffer -> config.monthlySku
        else -> config.yearlyTrialSku
    }
    purchase1st(sku, null)
}

/** Starts the purchase of [sku] (the billing stand-in answers unpaid). [source] is unused. */
@Suppress("UNUSED_PARAMETER")
fun IapBaseActivity.purchase1st(sku: String, source: String?) = startPurchase(sku)

/** Restores what the user owns (throttled, with the progress dialog). */
fun IapBaseActivity.restorePurchases() = queryPurchases()

/** Follows the premium states, so a purchase or restore closes or moves on from the paywall. */
fun IapBaseActivity.initBillingPlaceholder() = observeLiveData()

/** The plans the trial switch picks between: with the free trial, and without. */
val IapSpecialOfferSkuBean.freeTrialSku: String get() = yearlyTrialSku
val IapSpecialOfferSkuBean.regularSku: String get() = yearlyNoTrialSku
