/*
 * Shows a full-screen discount purchase offer in one of two modes: "retaining", which offers only
 * the lifetime SKU, or a promotion mode, which shows three SKUs from PromotionSkuHelper. onCreate
 * closes the screen in landscape, sets a cancelled result, fills the views from the SKU details in
 * setupUI, logs a show event and only then starts billing. Tapping the buy action passes the
 * primary SKU to the base class purchase flow. A successful purchase or VIP dialog result leads to
 * a RESULT_OK finish. Every analytics name is chosen by the same test: retaining, or a promotion
 * that should be shown.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.IapItemBinding
import util.extractCurrencyPrefix
import util.formatPriceAmount
import util.formatTrialDays
import util.stripRupiahDecimals

class IapDiscountActivity : IapBaseActivity(), View.OnClickListener {
    companion object {
        /**
         * The mode flag that any channel other than "retaining" maps to, which leaves the screen
         * in non-retaining mode.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Retaining only when opened with channel "retaining" (the retain path of
     * IapBaseActivity.openDiscountOrExport); otherwise DEFAULT_FLAG, which means not retaining.
     */
    val retainingLazy = lazy {
        // Example: the extra channel="retaining" gives 1 and then true. A null intent, a missing
        // extra or any other channel gives DEFAULT_FLAG and then false.
        when (if (intent?.getStringExtra("channel") == "retaining") 1 else DEFAULT_FLAG) {
            1 -> true
            else -> false
        }
    }

    /**
     * Read from the lazy once, on first access, so later changes to the intent are never seen.
     */
    val isRetaining by retainingLazy
    lateinit var binding: IapItemBinding
    /**
     * The SKU that is bought and priced in the title. In retaining mode it is the only one filled.
     */
    var primarySkuDetails: SkuDetails? = null
    /**
     * Only supplies the price text for tvOriginalPrice.
     */
    var secondarySkuDetails: SkuDetails? = null
    /**
     * Only supplies the price text for tvOldPrice.
     */
    var tertiarySkuDetails: SkuDetails? = null

    /**
     * This and the three overrides after it each return the "layer_popup" name when retaining or
     * when a promotion should be shown, and the "retaining" name otherwise.
     */
    override fun getEntitlementType(extra: Bundle?): String {
        return if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
            "ve_vip_layer_popup_click"
        } else {
            "ve_vip_retaining_click"
        }
    }

    override fun getProductId(extra: Bundle?): String {
        return if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
            "ve_vip_layer_popup_succ"
        } else {
            "ve_vip_retaining_succ"
        }
    }

    /**
     * Order matters here: retaining wins over any promotion, and the new-user promotion is checked
     * before the VIP one.
     */
    override fun getPopupName(): String {
        return when {
            isRetaining -> "retaining"
            PromotionSkuHelper.isNewUserPromotion() -> "layer_40_promo"
            PromotionSkuHelper.isVipPromotion() -> "layer_50_promo"
            else -> "layer_30_promo"
        }
    }

    override fun getPurchaseSource(extra: Bundle?): String {
        return if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
            "ve_vip_layer_popup_fail"
        } else {
            "ve_vip_retaining_fail"
        }
    }

    override fun getTrialStatus(extra: Bundle?): String {
        return if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
            "ve_vip_layer_popup_cancel"
        } else {
            "ve_vip_retaining_cancel"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCloseDiscount -> {
                finish()
            }
            R.id.llIapAction -> {
                // Purchase starts only when a primary SKU exists and e() returns non-null.
                // Otherwise the tap does nothing.
                primarySkuDetails?.e()?.let { skuType ->
                    startPurchase(skuType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before setContentView means binding is never assigned on this path.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export_discount)
        // Cancelled is the default result. Only finish() or a successful purchase or VIP result
        // replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        setupUI()
        // The show event name uses the same retaining-or-promotion test as the event overrides.
        m_2.l0(
            if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
                "ve_vip_layer_popup_show"
            } else {
                "ve_vip_retaining_show"
            }, DiscountEventLogger(this)
        )
        setupBilling()
        overridePendingTransition(R.anim.fade_through_in, R.anim.no_animation)
    }

    override fun onDestroy() {
        // The promotion state is read again at destroy time, so the close event follows the state
        // at that moment.
        m_2.l0(
            if (isRetaining || PromotionSkuHelper.shouldShowPromotion()) {
                "ve_vip_layer_popup_close"
            } else {
                "ve_vip_retaining_close"
            }, DiscountEventBundler(this)
        )
        super.onDestroy()
    }

    override fun finish() {
        // Only a non-retaining screen with a new-user or VIP promotion can report success just by
        // being closed.
        if (!isRetaining && (PromotionSkuHelper.isNewUserPromotion() || PromotionSkuHelper.isVipPromotion())) {
            val timeStamp = intent?.getLongExtra("discount_countdown_timestamp", 0L) ?: 0L
            // Example: a timestamp set 90,000 ms ago gives RESULT_OK, while one set 130,000 ms ago
            // does not. A missing extra reads as 0 and never qualifies.
            if (timeStamp > 0 && System.currentTimeMillis() - timeStamp < 120000L) {
                setResult(Activity.RESULT_OK)
            }
        }
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.fade_through_out)
    }

    override fun shouldShowTrialOnly(): Boolean {
        return false
    }

    override fun onPurchaseResult(isSucceed: Boolean) {
        if (isSucceed) {
            // IapFeatureActivity opens only when billingRequested, a base class flag, is set. The
            // OK result and finish happen either way.
            if (billingRequested) {
                val intent = Intent(this, IapFeatureActivity::class.java)
                startActivity(intent)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onVipDialogResult(isSucceed: Boolean) {
        if (isSucceed) {
            if (billingRequested) {
                val intent = Intent(this, IapFeatureActivity::class.java)
                startActivity(intent)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setupUI() {
        // Retaining mode needs only the lifetime SKU. Without it the screen closes before any view
        // is filled.
        if (isRetaining) {
            primarySkuDetails = PromotionSkuHelper.getLifetimeSku()
            if (primarySkuDetails == null) {
                finish()
                return
            }
        } else {
            val skuDetails = PromotionSkuHelper.getPromotionSkus()
            primarySkuDetails = skuDetails.first
            secondarySkuDetails = skuDetails.second
            tertiarySkuDetails = skuDetails.third
            // Promotion mode needs all three SKUs, because the two crossed-out prices below read
            // the secondary and tertiary ones.
            if (primarySkuDetails == null || tertiarySkuDetails == null || secondarySkuDetails == null) {
                finish()
                return
            }
        }

        // The background follows the same order as getPopupName: retaining, then new-user, then
        // VIP, then the default.
        val backgroundRes = if (isRetaining) {
            R.drawable.purchase_exit_bg
        } else {
            when {
                PromotionSkuHelper.isNewUserPromotion() -> R.drawable.purchase_exit_40_bg
                PromotionSkuHelper.isVipPromotion() -> R.drawable.purchase_exit_50_bg
                else -> R.drawable.purchase_exit_bg
            }
        }
        binding.vDivider.setBackgroundResource(backgroundRes)

        primarySkuDetails?.let { skuDetails ->
            val trialDays = formatTrialDays(skuDetails.freeTrialPeriod)
            val symbol = extractCurrencyPrefix(skuDetails.price, skuDetails.priceCurrencyCode)
            // The value from c() is divided by 1,000,000 and then by 365. Example: 29,990,000
            // gives 29.99, then about 0.082, formatted with the extracted currency symbol.
            val monthPrice = (skuDetails.c() / 1000000f / 365).formatPriceAmount(symbol)
                .stripRupiahDecimals()
            // Mega-sale text takes precedence over the trial and no-trial layouts, but the
            // promotion block below can still overwrite tvTitle.
            val isMegaSale = AppSettings.isMegaSale()
            if (isMegaSale) {
                binding.tvTitle.text = getString(R.string.vidma_mega_sale)
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                binding.tvDiscount.text = getString(
                    R.string.vidma_unlock_lifetime,
                    skuDetails.price.stripRupiahDecimals()
                )
                binding.tvPeriod.text = getString(R.string.vidma_unlock_forever)
                binding.tvPromptRight.text = getString(R.string.vidma_best_price)
            } else {
                // A formatted trial of "0" selects the no-trial layout, which hides the right-hand
                // prompt and the add icon.
                if (trialDays == "0") {
                    binding.tvTitle.text = getString(R.string.vidma_day_price, monthPrice)
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                    binding.tvPeriod.text = getString(R.string.vidma_best_price)
                    binding.tvPromptRight.visibility = View.GONE
                    binding.ivAdd.visibility = View.GONE
                    binding.tvDiscount.text = buildString {
                        append(
                            getString(
                                R.string.vidma_iap_yearly_price,
                                skuDetails.price.stripRupiahDecimals()
                            )
                        )
                        append(". ")
                        append(getString(R.string.vidma_iap_cancel_anytime))
                        append(".")
                    }
                } else {
                    binding.tvPeriod.text = getString(R.string.vidma_days_trial, trialDays)
                    binding.tvPromptRight.text = getString(R.string.vidma_best_price)
                    binding.tvTitle.text = getString(R.string.vidma_day_price, monthPrice)
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                    binding.tvDiscount.text = getString(
                        R.string.vidma_iap_year_after_introduce,
                        trialDays,
                        skuDetails.price.stripRupiahDecimals()
                    )
                }
            }

            // This condition matches the one in finish(). Only promotion screens show crossed-out
            // prices, using the secondary and tertiary SKUs.
            if (!isRetaining && (PromotionSkuHelper.isNewUserPromotion() || PromotionSkuHelper.isVipPromotion())) {
                // 划线颜色
                val lineColor = Color.parseColor("#FFEA599E")
                binding.tvOldPrice.setLineColor(lineColor)
                binding.tvOriginalPrice.setLineColor(lineColor)

                val textColor = Color.parseColor("#FF2D2D2D")
                binding.tvOriginalPrice.setTextColor(textColor)

                binding.tvOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                binding.tvOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)

                // Safe calls give null text if a SKU is missing, though setupUI has already
                // returned in that case.
                binding.tvOldPrice.text = tertiarySkuDetails?.price?.stripRupiahDecimals()
                binding.tvOriginalPrice.text = secondarySkuDetails?.price?.stripRupiahDecimals()
                if (isMegaSale) {
                    // This replaces the title set in the branches above with the primary SKU's
                    // full price.
                    binding.tvTitle.text = skuDetails.price.stripRupiahDecimals()
                } else {
                    binding.tvTitle.text = getString(
                        R.string.vidma_iap_yearly_price,
                        skuDetails.price.stripRupiahDecimals()
                    )
                }

                // IDR prices get smaller text sizes than the 40sp set just above.
                if (skuDetails.priceCurrencyCode == "IDR") {
                    binding.tvOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                }
            }
        }

        val keyWord = getString(R.string.terms_of_use)
        val fullText = getString(
            R.string.vidma_iap_new_user_desc,
            keyWord
        )
        val builder = SpannableStringBuilder(fullText)
        // The three spans below all cover exactly the keyword's range inside the formatted
        // description.
        val start = fullText.indexOf(keyWord)

        // DiscountLinkSpan makes the keyword respond to taps. This needs the LinkMovementMethod
        // set below.
        builder.setSpan(
            DiscountLinkSpan(this),
            start,
            start + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            UnderlineSpan(),
            start,
            start + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvDesc.apply {
            text = builder
            movementMethod = LinkMovementMethod.getInstance()
            // A highlight colour of 0 is fully transparent, so tapping the link shows no highlight
            // box.
            highlightColor = 0
            requestLayout()
        }

        // Both views send their clicks to onClick, which acts only on the ids it matches.
        binding.ivVipBadge.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
    }

}
