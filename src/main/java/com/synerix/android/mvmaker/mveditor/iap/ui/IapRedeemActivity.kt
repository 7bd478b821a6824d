/*
 * Shows a trial-offer paywall on top of IapBaseActivity and closes at once in landscape. onCreate
 * underlines the policy and terms links, wires the policy, terms, close and subscribe clicks, and
 * builds three highlighted texts. It then fills the price via refreshPriceText and queries
 * PurchaseAgent for whichever of the two yearly SKUs lacks details in
 * VipProductConfig.pendingItems. refreshPriceText shows the plain yearly price, replaced by a
 * per-day fee line once the chosen SKU's details exist. The event-name overrides return fixed
 * one_promo strings; a successful result ends the screen with RESULT_OK, opening
 * IapFeatureActivity first when billingRequested is set.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.ShareDialogBinding2
import extensions.onClick
import textstyle.SpanStyler
import app.util.CommonUtils
import java.util.Currency

class IapRedeemActivity : IapBaseActivity() {
    private lateinit var binding: ShareDialogBinding2
    /**
     * The cast throws ClassCastException if LAUNCH_RETAIN_SKU() returns another type; this
     * surfaces on first use in refreshPriceText.
     */
    val iapConfig by lazy {
        // The retain offer's yearly plans (PlanSectionProvider.LAUNCH_RETAIN_SKU).
        PlanSectionProvider.LAUNCH_RETAIN_SKU() as app.iap.sku.IapExportSkuBean
    }

    private val flag by lazy {
        intent?.getStringExtra("entrance")
    }

    /**
     * Chooses which yearly SKU and price refreshPriceText uses; a null intent counts as false.
     */
    val isYearlyVariant by lazy {
        // Opened from the launch paywall: the launch-retain yearly plan is offered.
        intent?.getBooleanExtra("is_from_iap_launch", false) == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing before inflation leaves binding unset, so nothing after this point may run in
        // landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView<ShareDialogBinding2>(
            this,
            R.layout.activity_iap_redeem
        )


        // Assigning flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing is switched back on right after.
        binding.tvTermPolicy.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        binding.tvTermUse.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // Starts as cancel so every exit except a successful purchase reports RESULT_CANCELED to
        // the caller.
        setResult(INITIAL_RESULT_CODE)

        binding.tvTermPolicy.onClick { openPrivacyPolicy() }
        binding.tvTermUse.onClick { openTermsOfUse() }
        // Closing goes through onExitClick(false) rather than a direct finish().
        binding.ivCloseDiscount.onClick { onExitClick(false) }
        binding.tvIapAction.onClick { onSubscribeClick(false) }

        val freeStr = getString(R.string.vidma_free)
        binding.descText.text = run {
            val text = getString(
                R.string.vidma_7_days_free_trial,
                freeStr
            )
            // If the text lacks freeStr, index is -1; any exception from styling falls back to the
            // unstyled text.
            try {
                val index = text.indexOf(freeStr)
                val endPos = index + freeStr.length
                val builder = SpannableStringBuilder(text)
                SpanStyler.styleRange(builder, index, endPos)
                builder
            } catch (e: Throwable) {
                text
            }
        }

        // Only the hoursTxt substring inside the full sentence is coloured; the subtitle below
        // follows the same pattern with its own strings.
        binding.titleText.text = run {
            val hoursTxt = getString(R.string.vidma_remind_you_1_2_days)
            SpanStyler.colorText(
                getColor(R.color.color_6FEC90),
                getString(R.string.vidma_we_will_remind_you_1_2_days, hoursTxt),
                hoursTxt,
                false
            )
        }

        binding.subtitleText.text = run {
            val hoursTxt = getString(R.string.vidma_cancel_anytime_24_hours_before)
            SpanStyler.colorText(
                getColor(R.color.color_6FEC90),
                getString(R.string.vidma_trial_ends_tips, hoursTxt),
                hoursTxt,
                false
            )
        }

        refreshPriceText()

        // Example: if pendingItems already holds both SKUs, the set is empty and no query is sent;
        // duplicate SKUs collapse because this is a set.
        val pendingSkuDetails = buildSet {
            add(iapConfig.promoteYearlySku)
            add(iapConfig.launchRetainYearlySku)
            VipProductConfig.pendingItems.forEach {
                val sku = it.sku
                remove(sku)
            }
        }

        if (pendingSkuDetails.isNotEmpty()) {
            val request = SkuDetailsQuery(pendingSkuDetails, MultiCallbackAdapter(this, 4))
            purchaseRequest?.listener = null
            purchaseRequest = request
            PurchaseAgent.querySkuDetails(request)
        }

        onPaywallCreated()
    }

    /**
     * Unlike the export screen, these event names do not depend on any intent extra.
     */
    override fun getEntitlementType(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_click"
    }

    override fun getProductId(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_succ"
    }

    override fun getPlanName(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_close"
    }

    override fun getPurchaseSource(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_fail"
    }

    override fun getTrialStatus(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_cancel"
    }
    override fun getExtraEvent(entitlementLaunchFlags: Bundle?): String {
        return "ve_vip_one_promo_show"
    }

    override fun getPopupName(): String {
        return "result_promo"
    }

    override fun shouldShowTrialOnly(): Boolean {
        return false
    }

    override fun onVipDialogResult(isSuccess: Boolean) {
        if (isSuccess) {
            if (billingRequested) {
                startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Can run with or without cached details: it always sets the plain yearly price first, then
     * overwrites it only when the chosen SKU is found.
     */
    fun refreshPriceText() {
        CommonUtils.fillTrialPrices(iapConfig)
        val price = getString(
            R.string.vidma_iap_simple_yearly_price_after_trial,
            when {
                isYearlyVariant -> iapConfig.launchRetainYearlyPrice
                else -> iapConfig.promoteYearlyPrice
            }
        )
        binding.actionText.text = price
        val productId = when {
            isYearlyVariant -> iapConfig.launchRetainYearlySku
            else -> iapConfig.promoteYearlySku
        }
        // The last matching entry wins.
        var productDetail: SkuDetails? = null
        // A linear scan, so the last entry with the matching SKU is used.
        for (item in VipProductConfig.pendingItems) {
            if (item.sku == productId) {
                productDetail = item
            }
        }
        if (productDetail != null) {
            try {
                val currencyCode = productDetail.priceCurrencyCode
                val priceAmountMicros = productDetail.priceAmountMicros
                // An unknown currency code makes Currency.getInstance throw, which the catch below
                // absorbs, leaving the plain price.
                val symbol =
                    Currency.getInstance(currencyCode)?.symbol ?: currencyCode
                // The Int divisor is promoted to Float. Example: 36,500,000 micros / 365 /
                // 1,000,000 = 0.1, shown as symbol plus formatAmount(0.1).
                val dayFee =
                    symbol + CommonUtils.formatAmount(priceAmountMicros / 365f / 1000000)
                // Combines the per-day fee with the full yearly price for the chosen variant,
                // replacing the plain text set above.
                binding.actionText.text =
                    getString(
                        R.string.vidma_iap_day_price_year,
                        dayFee,
                        if (isYearlyVariant) iapConfig.launchRetainYearlyPrice
                        else iapConfig.promoteYearlyPrice
                    )
            } catch (e: Throwable) {
                // Price formatting is best-effort; the plain text stays on failure.
            }
        }
    }

    private companion object {
        const val INITIAL_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
