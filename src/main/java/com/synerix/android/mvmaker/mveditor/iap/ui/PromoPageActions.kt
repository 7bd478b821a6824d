package com.synerix.android.mvmaker.mveditor.iap.ui

import android.text.style.ClickableSpan
import android.view.View
import com.synerix.android.mvmaker.base.AppSettings

// The small promo pages' (IapRemoveAdActivity, IapUpgradePromotionActivity) taps and set-up.

/** The legal links under the upgrade offer: 0 is the privacy policy (tvTermPolicy), 1 the terms of use. */
class DiscountClickListener(private val activity: IapBaseActivity, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) activity.openPrivacyPolicy() else activity.openTermsOfUse()
    }
}

/** Closes the upgrade offer. */
class CloseDiscountListener(private val activity: IapBaseActivity) : (View) -> Unit {
    override fun invoke(v: View) = activity.finish()
}

/** Buys the upgrade to the yearly plan. */
class UpgradeActionListener(private val activity: IapUpgradePromotionActivity) : (View) -> Unit {
    override fun invoke(v: View) = activity.startPurchase(activity.getIapData().yearlySku)
}

/** Closes the remove-ads offer. */
class CloseClickListener(private val activity: IapBaseActivity) : (View) -> Unit {
    override fun invoke(v: View) = activity.finish()
}

/** Buys the remove-ads offer: the promoted lifetime plan during the lifetime promo, else the promoted yearly plan. */
class ActionClickListener(private val activity: IapRemoveAdActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val data = activity.getIapData()
        activity.startPurchase(if (AppSettings.isLifetimePromo()) data.promoteLifetimeSku else data.promoteYearlySku)
    }
}

/** The "terms of use" words in an offer's description: a tap opens the terms. */
class TermsOfUseSpan(private val activity: IapBaseActivity) : ClickableSpan() {
    override fun onClick(widget: View) = activity.openTermsOfUse()
}

/** Follows the premium states once the page is made, so a purchase or restore moves it on. */
fun IapBaseActivity.onPageCreated() = observeLiveData()

/** Follows the premium states once the discount page is made (as the other paywalls do). */
fun IapBaseActivity.setupBilling() = observeLiveData()
