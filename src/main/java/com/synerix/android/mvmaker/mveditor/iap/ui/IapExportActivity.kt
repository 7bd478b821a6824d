/*
 * Shows a yearly-plan promotion paywall on top of IapBaseActivity and closes at once in landscape.
 * onCreate builds a tappable terms-of-use text, wires the close and subscribe buttons, fills the
 * price texts, and asks PurchaseAgent for details of whichever of the two yearly SKUs is not yet
 * in VipProductConfig.pendingItems. refreshPriceTexts looks up the chosen SKU's details in
 * pendingItems. With details it adds a per-day fee, a trial-aware button label and a
 * struck-through higher price; without them it shows only the plain yearly price. The event-name
 * overrides switch on the "channel" extra. A successful purchase result ends the screen with
 * RESULT_OK, first opening IapFeatureActivity when billingRequested is set.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.ImageInfoBinding
import extensions.onClick
import textstyle.SpanStyler
import app.util.CommonUtils

class IapExportActivity : IapBaseActivity() {

    /**
     * The export promo's yearly plans (PlanSectionProvider.PROMOTE_SKU).
     */
    val iapConfig by lazy {
        // The cast throws ClassCastException if PROMOTE_SKU() returns another type. Because the
        // property is lazy, that happens on first use, which is refreshPriceTexts during onCreate.
        PlanSectionProvider.PROMOTE_SKU() as app.iap.sku.IapExportSkuBean
    }

    private val isRetainingVariant by lazy {
        // True only when the "channel" extra is exactly "retaining". A missing extra or a null
        // intent gives false, which selects the result_promo strings in every event-name override.
        intent?.getStringExtra("channel") == "retaining"
    }

    /**
     * Chooses which of iapConfig's two yearly SKUs and prices refreshPriceTexts uses; `== true`
     * turns a null intent into false.
     */
    val isYearlyVariant by lazy {
        // Opened from the launch paywall: the launch-retain yearly plan is offered.
        intent?.getBooleanExtra("is_from_iap_launch", false) == true
    }

    /**
     * Assigned only after the landscape check in onCreate, so refreshPriceTexts must not run
     * before that point or this lateinit access throws.
     */
    private lateinit var binding: ImageInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In landscape the activity finishes before inflating, so binding stays unset and no SKU
        // query is started.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }

        // This fade-in pairs with the fade-out applied in finish().
        overridePendingTransition(R.anim.fade_through_in, R.anim.no_animation)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_export)

        binding.sizeText.let {
            val termsOfUse = getString(R.string.terms_of_use)
            val allText = getString(R.string.vidma_iap_new_user_desc, termsOfUse)
            val ssb = SpannableStringBuilder(allText).apply {
                // The formatted string must contain termsOfUse verbatim. Otherwise indexOf gives
                // -1 and setSpan rejects the negative start, crashing onCreate.
                val termsPosition = allText.indexOf(termsOfUse)
                // All three spans cover the same range, so the terms text is clickable, bold and
                // underlined together.
                setSpan(
                    ExportLinkSpan(this@IapExportActivity),
                    termsPosition,
                    termsPosition + termsOfUse.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    termsPosition,
                    termsPosition + termsOfUse.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    UnderlineSpan(),
                    termsPosition,
                    termsPosition + termsOfUse.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            it.text = ssb
            // Without LinkMovementMethod the click span gets no taps; the transparent highlight
            // hides the selection flash on tap.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }

        // The result starts as RESULT_CANCELED, so any exit other than a successful purchase
        // reports cancel; onVipDialogResult replaces it with RESULT_OK.
        setResult(INITIAL_RESULT_CODE)

        binding.ivCloseDiscount.onClick {
            finish()
        }

        binding.tvIapAction.onClick {
            onSubscribeClick(false)
        }

        // Runs before the query, so the texts use whatever details are already cached. With none,
        // tvTips stays GONE and timeText shows only the plain price.
        refreshPriceTexts()

        // The two SKUs minus those already in pendingItems. For example, if only promoteYearlySku
        // has details, the set is {launchRetainYearlySku}; if both have details, the set is empty
        // and no query is sent.
        val pendingSkuDetails = buildSet {
            add(iapConfig.promoteYearlySku)
            add(iapConfig.launchRetainYearlySku)
            VipProductConfig.pendingItems.forEach {
                val sku = it.sku
                remove(sku)
            }
        }

        if (pendingSkuDetails.isNotEmpty()) {
            val request = SkuDetailsQuery(pendingSkuDetails, MultiCallbackAdapter(this, 2))
            purchaseRequest?.listener = null
            purchaseRequest = request
            PurchaseAgent.querySkuDetails(request)
        }

        onPaywallCreated()
    }

    /**
     * The transition is overridden after super.finish() so every close fades out, including the
     * early landscape finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.fade_through_out)
    }

    override fun getPopupName(): String {
        return "result_promo"
    }

    /**
     * This override and the getters below return fixed event-name strings (_click, _succ, _close,
     * _fail, _cancel, _show), not what their method names suggest; each picks the retaining
     * variant only when isRetainingVariant is true.
     */
    override fun getEntitlementType(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_click"
        } else {
            "ve_vip_result_promo_click"
        }
    }

    override fun getProductId(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_succ"
        } else {
            "ve_vip_result_promo_succ"
        }
    }

    override fun getPlanName(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_close"
        } else {
            "ve_vip_result_promo_close"
        }
    }

    override fun getPurchaseSource(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_fail"
        } else {
            "ve_vip_result_promo_fail"
        }
    }

    override fun getTrialStatus(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_cancel"
        } else {
            "ve_vip_result_promo_cancel"
        }
    }

    override fun shouldShowTrialOnly(): Boolean {
        return false
    }

    /**
     * A failed result does nothing, so the paywall stays open and the result remains
     * RESULT_CANCELED.
     */
    override fun onVipDialogResult(isSuccess: Boolean) {
        if (isSuccess) {
            if (billingRequested) {
                startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getExtraEvent(entitlementLaunchFlags: Bundle?): String {
        return if (isRetainingVariant) {
            "ve_vip_retaining_show"
        } else {
            "ve_vip_result_promo_show"
        }
    }

    fun refreshPriceTexts() {
        // Called before iapConfig's price fields are read below.
        CommonUtils.fillTrialPrices(iapConfig)
        // This plain text stays when no details are cached or when the formatting below throws.
        val desText = getString(
            R.string.vidma_iap_simple_yearly_price_after_trial,
            when {
                isYearlyVariant -> iapConfig.launchRetainYearlyPrice
                else -> iapConfig.promoteYearlyPrice
            }
        )
        binding.timeText.text = desText

        val productId = when {
            isYearlyVariant -> iapConfig.launchRetainYearlySku
            else -> iapConfig.promoteYearlySku
        }
        // The last matching entry wins.
        var productDetail: SkuDetails? = null
        // A linear scan, so when several entries share the SKU the last one is used.
        for (item in VipProductConfig.pendingItems) {
            if (item.sku == productId) {
                productDetail = item
            }
        }
        binding.tvTips.visibility = when {
            productDetail != null -> View.VISIBLE
            else -> View.GONE
        }
        if (productDetail != null) {
            try {
                val currencyCode = productDetail.priceCurrencyCode
                val priceAmountMicros = productDetail.priceAmountMicros
                // An unknown currency code makes Currency.getInstance throw; the outer catch
                // absorbs it and leaves the plain texts in place.
                val symbol =
                    java.util.Currency.getInstance(currencyCode)?.symbol ?: currencyCode
                // Example: 36,000,000 micros in USD gives 36,000,000 / 360 / 1,000,000 = 0.1,
                // shown as "$" plus formatAmount(0.1).
                val fee =
                    symbol + CommonUtils.formatAmount(priceAmountMicros / 360f / 1000000f)
                val tryTime =
                    CommonUtils.formatTrialDays(productDetail.freeTrialPeriod)
                // The button shows the plain continue label when the formatted trial is empty or
                // "0", and the trial label otherwise.
                binding.tvIapAction.text = if (TextUtils.isEmpty(tryTime) || tryTime == "0") {
                    getString(R.string.vidma_iap_continue)
                } else {
                    getString(R.string.vidma_get_7_days_free, tryTime)
                }

                val onlyPrice = getString(R.string.vidma_only_price_day, fee)

                val free7Day =
                    getString(R.string.vidma_free_for_7_day, tryTime)

                val content =
                    getString(R.string.vidma_try_it_for, free7Day, onlyPrice)

                val colorSpan =
                    SpanStyler.colorText(getColor(R.color.color_9982FF), content, free7Day, true)
                val concat = SpanStyler.colorTextOn(
                    content,
                    onlyPrice,
                    getColor(R.color.color_9982FF),
                    colorSpan,
                    true
                )

                binding.tvTips.text = concat

                // Example: 7,000,000 micros gives 7,000,000 / 0.7 / 1,000,000 = 10, so oldPrice is
                // "(" + symbol + formatAmount(10) + ")".
                val oldPrice =
                    "(" + symbol + CommonUtils.formatAmount(
                        priceAmountMicros / 0.7f / 1000000f
                    ) + ")"
                // Replaces the timeText set earlier, now with the parenthesised oldPrice before
                // the current yearly price.
                val text = getString(
                    R.string.vidma_iap_simple_yearly_price_after_trial,
                    "$oldPrice ${
                        if (isYearlyVariant) iapConfig.launchRetainYearlyPrice
                        else iapConfig.promoteYearlyPrice
                    }"
                )
                binding.timeText.text = try {
                    SpannableString(text).apply {
                        // If the formatted text lacks oldPrice, the start is -1 and setSpan
                        // throws; the inner catch then shows the unstyled text.
                        val startIndex = text.indexOf(oldPrice)
                        setSpan(
                            StrikethroughSpan(),
                            startIndex,
                            startIndex + oldPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Throwable) {
                    text
                }
            } catch (e: Throwable) {
                // Price formatting is best-effort; the plain texts stay on failure.
            }
        }
    }

    private companion object {

        const val INITIAL_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
