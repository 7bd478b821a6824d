/*
 * Shows a bottom-sheet dialog offering monthly, yearly, forever (lifetime or basic) and bundle
 * plans, and hands the chosen SKU to the host activity's startPurchase. onViewCreated wires the
 * listeners, picks the starting SKU from the offer flags and renders prices through bindPrices. It
 * then asks billing for any SKU details not already cached, and bindPrices runs again when they
 * arrive. selectedSku, the selected state of the option views and the action label are kept in
 * step through applySelectedSku and updateActionText. The query listener is cleared in
 * onDestroyView so that a late result cannot redraw a destroyed view.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ad.TimelineUtils
import app.iap.sku.IapSpecialOfferSkuBean
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.IapOfferFlags
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.FragmentIapSpecialOffersBinding
import ext.setOnSingleClickListener
import app.util.CommonUtils

class IapSpecialOffersFragment : BaseIapDialogFragment() {
    companion object {
        const val defaultIndex = 0

        /**
         * Stores sku as the choice and selects only the option rows whose SKU equals it. The
         * forever row matches basicSku while shouldShowBasicSku holds, and lifetimeSku otherwise.
         * If two configured ids were equal, both rows would light up. The button label is
         * refreshed last.
         */
        fun applySelectedSku(fragment: IapSpecialOffersFragment, sku: String) {
            fragment.selectedSku = sku
            fragment.binding.tvIapMonthly.isSelected = sku == fragment.skuConfig.monthlySku
            fragment.binding.clIapPromo.isSelected = sku == fragment.skuConfig.yearlySku
            fragment.binding.tvIapForever.isSelected = sku == (if (fragment.shouldShowBasicSku) fragment.skuConfig.basicSku else fragment.skuConfig.lifetimeSku)
            fragment.binding.clIapBundle.isSelected = sku == fragment.skuConfig.bundleSku
            fragment.updateActionText()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentIapSpecialOffersBinding
    /**
     * Forced already during construction, because the selectedSku initializer below reads it.
     */
    val skuConfig: IapSpecialOfferSkuBean by lazy { VipProductConfig.getBundleProduct() }
    val isLifetimeEnabled: Boolean by lazy { IapOfferFlags.isLifetimeOfferEnabled() }
    val isMonthlyEnabled: Boolean by lazy { IapOfferFlags.isMonthlyOfferEnabled() }

    /**
     * Query whose result is still pending; kept so its listener can be detached.
     */
    var billingQuery: SkuDetailsQuery? = null
    /**
     * Only a placeholder, since onViewCreated overwrites it before anything reads it.
     */
    var selectedSku = skuConfig.monthlySku

    /**
     * Recomputed on every read: it needs the host intent's show_basic_sku extra, a VIP state that
     * is not true (null counts as not VIP) and the Idle promotion phase. Because of this, its
     * answer can change between bindPrices and a later click.
     */
    val shouldShowBasicSku: Boolean
        get() {
            val showExtra = activity?.intent?.getBooleanExtra("show_basic_sku", false) == true
            return showExtra && AppSettings.vipState.value != true && PromotionEvents.getState() == PromotionPhase.Idle
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentIapSpecialOffersBinding>(inflater, R.layout.fragment_iap_special_offers, container, false).also {
            this.binding = it
        }.root
    }

    override fun onDestroyView() {
        // Without this, a result arriving after the view is gone would call bindPrices on a stale
        // binding and a possibly detached context.
        billingQuery?.listener = null
        billingQuery = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A purchase update or a VIP update closes the dialog only when true. The state-loss
        // variant avoids a crash if the host has already saved its state.
        AppSettings.purchaseUpdate.observe(viewLifecycleOwner, DismissOnResult(this))
        AppSettings.vipUpdate.observe(viewLifecycleOwner) {
            if (it) {
                dismissAllowingStateLoss()
            }
        }
        // The dialog is laid out at full screen width and wrap-content height, anchored to the
        // bottom with a slide animation.
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setWindowAnimations(R.style.bottom_dialog_anim)
            dialog.window?.setLayout(TimelineUtils.screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
        }
        ViewUtils.setSubStatementText(binding.tvIapStatement, lifecycleScope)
        binding.linkText.paint.apply {
            // Assigning flags replaces every existing paint flag, so anti-aliasing is switched
            // back on right after.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.policyText.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // linkText opens the privacy policy and policyText opens the terms of use.
        binding.linkText.setOnClickListener { openPrivacyPolicy() }
        binding.policyText.setOnClickListener { openTermsOfUse() }
        binding.badgeImage.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvIapMonthly.setOnSingleClickListener { applySelectedSku(this, skuConfig.monthlySku) }
        binding.clIapPromo.setOnSingleClickListener { applySelectedSku(this, skuConfig.yearlySku) }
        binding.tvIapForever.setOnSingleClickListener {
            applySelectedSku(this, if (shouldShowBasicSku) skuConfig.basicSku else skuConfig.lifetimeSku)
        }
        binding.clIapBundle.setOnSingleClickListener { applySelectedSku(this, skuConfig.bundleSku) }
        binding.tvIapAction.setOnSingleClickListener {
            (requireActivity() as? IapBaseActivity)?.startPurchase(selectedSku)
        }
        // Priority is basic, then lifetime, then monthly, then yearly. For example, with basic
        // hidden, lifetime off and monthly on, the result is monthlySku.
        selectedSku = when {
            shouldShowBasicSku -> skuConfig.basicSku
            isLifetimeEnabled -> skuConfig.lifetimeSku
            isMonthlyEnabled -> skuConfig.monthlySku
            else -> skuConfig.yearlySku
        }
        when {
            // The highlight follows the same priority; the forever row stands for both basic and
            // lifetime.
            isLifetimeEnabled || shouldShowBasicSku -> binding.tvIapForever.isSelected = true
            isMonthlyEnabled -> binding.tvIapMonthly.isSelected = true
            else -> binding.clIapPromo.isSelected = true
        }
        // Must come after selectedSku is set, because bindPrices ends by deriving the button label
        // from it. The first render uses whatever prices are already known.
        bindPrices()
        // Building a set merges configured ids that happen to be equal, so each one is queried
        // once.
        val skuIds = setOf(
            skuConfig.monthlySku, skuConfig.yearlySku, skuConfig.yearlyOriginalSku,
            skuConfig.lifetimeSku, skuConfig.lifetimeOriginalSku, skuConfig.bundleSku,
            skuConfig.basicSku
        ).toMutableSet()
        // Only query the SKUs whose details are not loaded yet
        val cachedDetails = VipProductConfig.pendingItems
        // Any id whose details are already in pendingItems is dropped.
        cachedDetails.forEach { skuIds.remove(it.sku) }
        // When every id is already cached, no query is made and the first render stands.
        if (skuIds.isNotEmpty()) {
            val query = SkuDetailsQuery(skuIds) { bindPrices() }
            // The previous query is detached before it is replaced, so only the newest result
            // redraws the view.
            billingQuery?.listener = null
            billingQuery = query
            PurchaseAgent.querySkuDetails(query)
        }
    }

    fun bindPrices() {
        CommonUtils.fillLifetimePrices(skuConfig)
        // This single ImageSpan is reused by the monthly, forever and bundle texts.
        val iconSmall = ImageSpan(requireContext(), R.drawable.purchase_icon_edit_small)
        val vipTag = getString(R.string.vidma_pro)

        var text = getString(R.string.vidma_iap_monthly_price, skuConfig.monthlyPrice)
        if (isMonthlyEnabled) {
            val originalTag = skuConfig.monthlyOriginalPrice
            val savePercent = "30%"
            // The two leading spaces leave index 0 for the icon. Example: vipTag "PRO",
            // originalTag "$9.99" and text "$6.99/mo" give "  PRO\n$9.99 $6.99/mo", and the
            // highlight runs from index 12 to the end.
            val fullText = "  $vipTag\n$originalTag $text"
            val span = SpannableString(fullText)
            span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            TimelineUtils.setSpanOnText(span, ForegroundColorSpan(Color.parseColor("#99FFFFFF")), vipTag)
            TimelineUtils.setSpanOnText(span, AbsoluteSizeSpan(10, true), vipTag)
            TimelineUtils.setSpanOnText(span, StrikethroughSpan(), originalTag)
            val textStart = fullText.indexOf(text)
            val textEnd = fullText.length
            span.setSpan(ForegroundColorSpan(Color.parseColor("#F8D854")), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvIapMonthly.text = span

            // The label's percent is stripped only at either end, then placed on its own line. For
            // example, "Save 30%" becomes "Save\n30%".
            val saveText = getString(R.string.vidma_iap_save, savePercent).removePrefix(savePercent).removeSuffix(savePercent).trim()
            binding.tvMonthlySavePercent.text = "${saveText}\n$savePercent"
            binding.tvMonthlySavePercent.visibility = View.VISIBLE
        } else {
            // With the monthly offer off, there is no struck-through price and no savings badge.
            val span = SpannableString("  $vipTag\n$text")
            span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            TimelineUtils.setSpanOnText(span, ForegroundColorSpan(Color.parseColor("#99FFFFFF")), vipTag)
            TimelineUtils.setSpanOnText(span, AbsoluteSizeSpan(10, true), vipTag)
            binding.tvIapMonthly.text = span
            binding.tvMonthlySavePercent.visibility = View.GONE
        }
        // Hidden only for exactly "0"; any other value, including an empty one, shows the trial
        // promo.
        binding.tvTrialPromo.visibility = if (skuConfig.yearlyTrialDays == "0") View.GONE else View.VISIBLE

        val yearlyPrice = skuConfig.yearlyPrice
        val yearlyOrigin = skuConfig.yearlyOriginalPrice
        // While either offer is on, the footer shows the plain yearly price and hides the free-try
        // text. Otherwise it shows the struck-through original price followed by the highlighted
        // price.
        if (isMonthlyEnabled || isLifetimeEnabled) {
            text = getString(R.string.vidma_iap_yearly_price, yearlyPrice)
            binding.footerText.text = text
            binding.tvFreeTry.visibility = View.GONE
        } else {
            text = getString(R.string.vidma_iap_yearly_price_after_trial, yearlyOrigin, yearlyPrice)
            val span = SpannableString(text)
            TimelineUtils.setSpanOnText(span, StrikethroughSpan(), yearlyOrigin)
            val textStart = text.indexOf(yearlyPrice)
            val textEnd = text.length
            span.setSpan(ForegroundColorSpan(Color.parseColor("#F8D854")), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.footerText.text = span
            binding.tvFreeTry.visibility = View.VISIBLE
        }
        // The forever row takes basic first, then the lifetime offer, then the plain lifetime
        // price.
        if (shouldShowBasicSku) {
            val spc = "/"
            val txt = getString(R.string.vidma_iap_no_watermark_and_ads)
            // The basic row shows its price, a slash and the no-watermark label, with no original
            // price.
            text = "  $vipTag\n${skuConfig.basicPrice}$spc$txt"
            val span = SpannableString(text)
            span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            TimelineUtils.setSpanOnText(span, ForegroundColorSpan(Color.parseColor("#99FFFFFF")), vipTag)
            TimelineUtils.setSpanOnText(span, AbsoluteSizeSpan(10, true), vipTag)
            binding.tvIapForever.text = span
            binding.tvLifetimeSavePercent.visibility = View.GONE
        } else if (isLifetimeEnabled) {
            val originalTag = skuConfig.lifetimeOriginalPrice
            val lifetimeText = getString(R.string.vidma_forever_price, skuConfig.lifetimePrice)
            val spanText = "  $vipTag\n$originalTag $lifetimeText"
            val span = SpannableString(spanText)
            span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            TimelineUtils.setSpanOnText(span, ForegroundColorSpan(Color.parseColor("#99FFFFFF")), vipTag)
            TimelineUtils.setSpanOnText(span, AbsoluteSizeSpan(10, true), vipTag)
            TimelineUtils.setSpanOnText(span, StrikethroughSpan(), originalTag)
            val textStart = spanText.indexOf(lifetimeText)
            val textEnd = spanText.length
            span.setSpan(ForegroundColorSpan(Color.parseColor("#F8D854")), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvIapForever.text = span

            // Same percent trimming as the monthly badge, with the percent fixed at 30%.
            text = getString(R.string.vidma_iap_save, "30%").removePrefix("30%").removeSuffix("30%").trim()
            text = "${text}\n30%"
            binding.tvLifetimeSavePercent.text = text
            binding.tvLifetimeSavePercent.visibility = View.VISIBLE
        } else {
            text = getString(R.string.vidma_forever_price, skuConfig.lifetimePrice)
            val span = SpannableString("  $vipTag\n$text")
            span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            TimelineUtils.setSpanOnText(span, ForegroundColorSpan(Color.parseColor("#99FFFFFF")), vipTag)
            TimelineUtils.setSpanOnText(span, AbsoluteSizeSpan(10, true), vipTag)
            binding.tvIapForever.text = span
            binding.tvLifetimeSavePercent.visibility = View.GONE
        }
        // The bundle row and its tag disappear once the bundle is owned.
        binding.clIapBundle.visibility = if (AppSettings.isBundleOwned()) View.GONE else View.VISIBLE
        binding.ivBundleTag.visibility = if (AppSettings.isBundleOwned()) View.GONE else View.VISIBLE
        binding.discountText.text = getString(R.string.vidma_iap_yearly_price, skuConfig.bundlePrice)
        val bundleText = getString(R.string.vidma_iap_bundle) + ": " + vipTag + " & " + getString(R.string.vidma_music_pro)
        // Six leading spaces give the icons slots 0, 2 and 4, with spaces left between them.
        val span = SpannableString("      $bundleText")
        val iconAdd = ImageSpan(requireContext(), R.drawable.purchase_icon_add_center)
        val iconMusic = ImageSpan(requireContext(), R.drawable.purchase_icon_music_small)
        span.setSpan(iconSmall, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(iconAdd, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(iconMusic, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.detailText.text = span
        // Called last so that the label matches selectedSku after every render, including renders
        // triggered by the query.
        updateActionText()
    }

    fun updateActionText() {
        // Only the yearly SKU gets the free-trial label with yearlyTrialDays; every other SKU
        // shows the continue label.
        if (selectedSku == skuConfig.yearlySku) {
            val text = getString(R.string.vidma_iap_trial_for_free, skuConfig.yearlyTrialDays)
            binding.tvIapAction.text = text
        } else {
            val text = getString(R.string.vidma_iap_continue)
            binding.tvIapAction.text = text
        }
    }
}
