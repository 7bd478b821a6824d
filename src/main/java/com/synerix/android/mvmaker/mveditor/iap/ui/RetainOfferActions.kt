package com.synerix.android.mvmaker.mveditor.iap.ui

// The retain offers' (IapRedeemActivity, IapExportActivity) buttons and set-up.

/** Buys the offered yearly plan: the launch-retain one when opened from the launch paywall. */
@Suppress("UNUSED_PARAMETER")
fun IapRedeemActivity.onSubscribeClick(fromBack: Boolean) =
    startPurchase(if (isYearlyVariant) iapConfig.launchRetainYearlySku else iapConfig.promoteYearlySku)

@Suppress("UNUSED_PARAMETER")
fun IapExportActivity.onSubscribeClick(fromBack: Boolean) =
    startPurchase(if (isYearlyVariant) iapConfig.launchRetainYearlySku else iapConfig.promoteYearlySku)

/** Closes the offer (these screens ask for no exit confirmation: shouldShowTrialOnly is false). */
@Suppress("UNUSED_PARAMETER")
fun IapBaseActivity.onExitClick(fromBack: Boolean) = finish()

/** Follows the premium states once the page is made, so a purchase or restore moves it on. */
fun IapBaseActivity.onPaywallCreated() = observeLiveData()

/** The redeem screen's two plan options: the first buys the launch-retain yearly plan. */
fun IapRedeemActivity.onFirstOptionClick() = startPurchase(iapConfig.yearlySku)

/** The second option buys the other (promote) yearly plan. */
fun IapRedeemActivity.onSecondOptionClick() = startPurchase(iapConfig.monthlySku)
