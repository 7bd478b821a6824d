/*
 * Runs a promotional purchase screen whose promoted plan (lifetime, monthly or yearly) is read
 * once per instance from SkuProvider, with lifetime winning when both flags are set. onViewCreated
 * does the full setup only once, because the binding is kept across view recreations, and later
 * views only resubscribe to the entitlement flow. configureProductUi fills in the plan labels and
 * struck-through original prices for the promoted plan. updateSelection and onClick change
 * selectedProductId and which rows are selected, and each change ends in updatePriceText, which
 * sets the buy button text. The buy action passes selectedProductId to the host activity's
 * startPurchase.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import ad.setSpanForText
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ExportPanelBinding
import app.iap.sku.IapSkuBean
import app.reflect.setClickAction
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private const val TAG = "IapFormalPromotionFragment"

class IapFormalPromotionFragment : BaseIapFragment(), View.OnClickListener {

    private lateinit var binding: ExportPanelBinding

    /**
     * Set only at the end of a full onViewCreated pass. It stays false if that pass returns early
     * because iapActivity is null, so the next view runs the full setup again.
     */
    private var isInitialized = false

    /**
     * Stays empty until updateSelection or a row click sets it, and the buy action refuses a blank
     * id.
     */
    private var selectedProductId = ""

    /**
     * Each lazy value below is read from SkuProvider once, on first use, and then stays fixed for
     * this instance.
     */
    private val productConfig: IapSkuBean by lazy { SkuProvider.formalPromotionSkuBean() }

    private val isLifetimePlan: Boolean by lazy { SkuProvider.isLifetimePromotion() }

    private val isMonthlyPlan: Boolean by lazy { SkuProvider.isMonthlyPromotion() }

    private val entitlementState: Flow<Any?> by lazy { SkuProvider.entitlementState() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once per fragment instance, so a recreated view reuses the same binding
        // and whatever state was already written into its views.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iap_formal_promotion, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Full setup already ran on the retained binding. Only a fresh collector is needed,
        // because the previous one ended with the previous view lifecycle.
        if (isInitialized) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    entitlementState.collect(StateCollector(this@IapFormalPromotionFragment, 16))
                }
            }
            return
        }
        binding.tvIapAction.setClickAction {
            val productId = selectedProductId
            // The id is blank when updateSelection never ran, for example when iapActivity was
            // null during setup. In that case the click is logged and ignored instead of starting
            // a purchase.
            if (productId.isBlank()) {
                CommonUtils.logError(TAG) { "selected sku is blank" }
                return@setClickAction Unit
            }
            iapActivity?.startPurchase(productId)
        }
        binding.optionText10.setOnClickListener(this)
        binding.optionText11.setOnClickListener(this)
        binding.topBar.setOnClickListener(this)
        binding.actionBar.setOnClickListener(this)
        binding.sectionTwo.setOnClickListener(this)
        binding.sectionOne.setOnClickListener(this)
        binding.tvIapStatement.movementMethod = ScrollingMovementMethod.getInstance()
        ViewUtils.setSubStatementText(binding.tvIapStatement, lifecycleScope)
        // The badge gets the literal "30%" for both lifetime and monthly promotions. For yearly,
        // tvOff keeps the visibility set in its layout.
        if (isLifetimePlan || isMonthlyPlan) {
            binding.tvOff.visibility = View.VISIBLE
            binding.tvOff.text = resources.getString(R.string.off_percentage, "30%")
        }

        // The tab holder is hidden, but the tab listeners below are still attached.
        if (AppSettings.shouldHideTabs()) {
            binding.contentHolder.root.visibility = View.GONE
        }

        binding.contentHolder.tabDefault.isSelected = true
        binding.contentHolder.tabDefault.setOnClickListener(this)
        binding.contentHolder.tabMusicPro.setOnClickListener(this)

        // Assigning flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing has to be switched back on afterwards.
        binding.optionText10.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        binding.optionText11.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // Inherited from BaseIapFragment. getSkuIds and onPrepareSkuQuery below are this class's
        // overrides of that base.
        queryUnownedSkus()

        // repeatOnLifecycle cancels collection whenever the view drops below RESUMED and restarts
        // it on resume. Because it is tied to viewLifecycleOwner, it ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                entitlementState.collect(StateCollector(this@IapFormalPromotionFragment, 16))
            }
        }

        // Without a host activity, the default selection, banners and price text are skipped, and
        // isInitialized stays false.
        iapActivity ?: return
        updateSelection()

        IapBaseActivity.loadImage(binding.ivBanner, R.drawable.back_iap_banner_bg)
        IapBaseActivity.loadImage(binding.ivBannerLogo, R.drawable.back_iap_banner_logo_30_off)

        // Read only for the verbose log below. Log.v runs only when CommonUtils reports VERBOSE
        // enabled, and LogHelper also receives the message when debugEnabled is set.
        val clearPremiumEntitlement = AppSettings.hasPremiumEntitlement()

        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val msg = "updatePremiumEntitlementState, entitlement: $clearPremiumEntitlement"
            Log.v(TAG, msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose(TAG, msg)
            }
        }
        // Refreshes the button even when updateSelection returned early because the promoted id
        // was already selected.
        updatePriceText()
        isInitialized = true
    }

    /**
     * Returns the six SKU ids held by productConfig. setOf drops duplicates, so if two fields
     * share an id the set has fewer entries.
     */
    override fun getSkuIds(): Set<String> {
        return setOf(productConfig.yearlySku,productConfig.yearlyOriginalSku,productConfig.monthlySku,productConfig.lifetimeSku,productConfig.lifetimeOriginalSku,productConfig.basicSku)
    }

    override fun onPrepareSkuQuery() {
        configureProductUi()
    }

    /**
     * fillSkuPrices runs before any price field is read below. In each branch, optionText18 gets
     * the purchase price and infoText gets the original price struck through, while the other rows
     * show the plans that are not promoted.
     */
    private fun configureProductUi() {
        CommonUtils.fillSkuPrices(productConfig)
        // Lifetime is tested before monthly, the same order as in updateSelection, so both agree
        // on which plan is promoted.
        when {
            isLifetimePlan -> {
                binding.optionText16.text = getString(R.string.vidma_iap_lifetime)
                val purchasePrice = productConfig.lifetimePrice
                val strikePrice = productConfig.lifetimeOriginalPrice
                binding.optionText18.text = purchasePrice
                val spannableString = SpannableString(strikePrice)
                // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span runs from 0 to the
                // full length, so the whole price is struck through.
                spannableString.setSpan(StrikethroughSpan(), 0, strikePrice.length, 33)
                binding.infoText.text = spannableString
                binding.optionText17.text = getString(R.string.vidma_iap_forever)
                binding.tvYearOnly.text = purchasePrice
                binding.optionText6.text = getString(R.string.vidma_iap_monthly)
                binding.optionText7.text = productConfig.monthlyPrice
                binding.optionText4.text = getString(R.string.vidma_iap_yearly)
                binding.optionText5.text = productConfig.yearlyPrice
                // 年价
                binding.optionText1.text = getString(R.string.vidma_per_year)
            }
            isMonthlyPlan -> {
                val strikePrice = productConfig.monthlyOriginalPrice
                val purchasePrice = productConfig.monthlyPrice
                binding.optionText18.text = purchasePrice
                val spannableString = SpannableString(strikePrice)
                spannableString.setSpan(StrikethroughSpan(), 0, strikePrice.length, 33)
                binding.infoText.text = spannableString
                binding.optionText17.text = getString(R.string.vidma_per_month)
                // Uses the system display metrics, not this fragment's resources. The monthly
                // price line is shown only above 420 dpi: it is shown at 480 and hidden at 420.
                val dpi = Resources.getSystem().displayMetrics.densityDpi
                binding.tvYearOnly.run {
                    if (dpi > 420) {
                        text = productConfig.monthlyPrice
                    } else {
                        visibility = View.GONE
                    }
                }
                binding.optionText16.text = resources.getString(R.string.vidma_iap_monthly)
                binding.optionText6.text = resources.getString(R.string.vidma_iap_yearly)
                binding.optionText9.text = getString(R.string.vidma_per_year)
                binding.optionText7.text = productConfig.yearlyPrice
                binding.optionText5.text = productConfig.lifetimePrice
            }
            else -> {
                val purchasePrice = getString(R.string.vidma_iap_yearly_price, productConfig.yearlyPrice)
                binding.optionText18.text = purchasePrice
                val strikePrice = productConfig.yearlyOriginalPrice
                val spannableString = SpannableString(strikePrice)
                spannableString.setSpan(StrikethroughSpan(), 0, strikePrice.length, 33)

                val dm = Resources.getSystem().displayMetrics
                binding.tvYearOnly.run {
                    // Hidden only when both conditions hold: the price string contains "IDR" and
                    // the density is at most DENSITY_XHIGH (320 dpi). For example, an IDR price at
                    // 320 dpi hides the line, while at 480 dpi it shows the yearly-only price.
                    if (purchasePrice.contains("IDR") && dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                        visibility = View.GONE
                    } else {
                        text = getString(R.string.vidma_only_price, productConfig.yearlyOnlyPrice)
                    }
                }
                binding.infoText.text = spannableString
                binding.optionText7.text = productConfig.monthlyPrice
                binding.optionText5.text = productConfig.lifetimePrice
                // The same formatted string is both the SpannableString and the text passed to
                // setSpanForText, so both the colour span and the 14dp size span target the full
                // trial text.
                val stringFormat = resources.getString(R.string.vidma_iap_free_trial, productConfig.yearlyTrialDays)
                val buyButtonInfoString = SpannableString(stringFormat)
                buyButtonInfoString.setSpanForText(
                    ForegroundColorSpan(resources.getColor(R.color.color_promotion_iap_free_txt, null)),
                    stringFormat
                )
                buyButtonInfoString.setSpanForText(AbsoluteSizeSpan(14, true), stringFormat)
                binding.optionText16.text = buyButtonInfoString
            }
        }
        // Refreshes the button, because trial days and prices may have changed since the last
        // call.
        updatePriceText()
    }

    /**
     * 根据选中状态，更新购买按钮文本内容
     */
    private fun updatePriceText() {
        // Returns without changes when the fragment is detached, since getColor below needs a
        // context.
        val clearContext = context ?: return
        val clearSelectedProductId = selectedProductId
        // Only the yearly and monthly SKUs get special text. The lifetime id, a blank id and any
        // unknown id all fall through to the plain continue text.
        when (clearSelectedProductId) {
            productConfig.yearlySku -> {
                val yearlyTrialDays = productConfig.yearlyTrialDays
                // Trial days are a string, and only the exact value "0" means no trial. Any other
                // value, even a blank one, shows the free-trial text.
                if (yearlyTrialDays != "0") {
                    val freetrial = getString(R.string.vidma_iap_trial_for_free, yearlyTrialDays)
                    binding.tvIapAction.run {
                        isAllCaps = false
                        text = freetrial
                    }
                } else {
                    binding.tvIapAction.run {
                        isAllCaps = true
                        text = getString(R.string.vidma_iap_continue)
                    }
                }
            }
            productConfig.monthlySku -> {
                val trialDays = productConfig.monthlyTrialDays
                val hasOfferTrialDays = trialDays != "0"
                binding.tvIapAction.run {
                    text =  if (hasOfferTrialDays) {
                        val tryForFree = getString(R.string.vidma_iap_try_for_free)
                        val trialForDays = getString(R.string.vidma_iap_free_trial, trialDays)
                        val monthPrice = getString(R.string.vidma_iap_monthly_price_after_trial, productConfig.monthlyPrice)
                        // Worked example: if tryForFree is 12 characters long, both spans cover
                        // index 12 (the newline) through to the end. Only the second line is
                        // recoloured and set to 10dp.
                        val text = "$tryForFree\n$trialForDays,$monthPrice"
                        isAllCaps = false
                        SpannableString(text).apply {
                            setSpan(ForegroundColorSpan(clearContext.getColor(R.color.color_promotion_iap_hint_txt)), tryForFree.length, text.length, 33)
                            setSpan(AbsoluteSizeSpan( 10, true), tryForFree.length, text.length, 33)
                        }
                    } else {
                        isAllCaps = true
                        getString(R.string.vidma_iap_continue)
                    }
                }
            }
            else -> {
                binding.tvIapAction.run {
                    isAllCaps = true
                    text = getString(R.string.vidma_iap_continue)
                }
            }
        }
    }

    /**
     * Selects the promoted plan's SKU, marks topBar and actionBar as selected, and clears both
     * section rows.
     */
    private fun updateSelection() {
        val clearSkuId = when {
            isLifetimePlan -> productConfig.lifetimeSku
            isMonthlyPlan -> productConfig.monthlySku
            else -> productConfig.yearlySku
        }
        // Skips the view updates when the promoted SKU is already selected.
        if (selectedProductId == clearSkuId) {
            return
        }
        selectedProductId = clearSkuId
        binding.topBar.isSelected = true
        binding.actionBar.isSelected = true
        binding.sectionTwo.isSelected = false
        binding.sectionOne.isSelected = false

        updatePriceText()
    }


    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            // When lifetime is the promoted plan, this row holds the yearly SKU instead, so the
            // row always offers a plan other than the promoted one. Selecting it lights
            // sectionOne.
            R.id.rlIapLifetime -> {
                val clearSelectedProductId =
                    if (isLifetimePlan) productConfig.yearlySku
                    else productConfig.lifetimeSku
                if (clearSelectedProductId == selectedProductId) {
                    return
                }
                selectedProductId = clearSelectedProductId
                binding.topBar.isSelected = false
                binding.actionBar.isSelected = false
                binding.sectionTwo.isSelected = false
                binding.sectionOne.isSelected = true

                updatePriceText()
            }
            // Both ids reselect the promoted plan.
            R.id.generalYear, R.id.lLNewUserTopCrown -> {
                updateSelection()
            }
            // When monthly is promoted, this row holds the yearly SKU instead. Selecting it lights
            // sectionTwo, while the lifetime row above lights sectionOne.
            R.id.rlIapMonthly -> {
                val clearSelectedProductId =
                    if (isMonthlyPlan) productConfig.yearlySku
                    else productConfig.monthlySku
                if (clearSelectedProductId == selectedProductId) {
                    return
                }
                selectedProductId = clearSelectedProductId
                binding.topBar.isSelected = false
                binding.actionBar.isSelected = false
                binding.sectionTwo.isSelected = true
                binding.sectionOne.isSelected = false

                updatePriceText()
            }
            // Passes two true flags to the host activity, and does nothing when iapActivity is
            // null.
            R.id.tabMusicPro -> iapActivity?.updateVipState(true, true)
            // 隐私协议
            R.id.tvTermPolicy -> iapActivity?.openPrivacyPolicy()
            // 使用条款
            R.id.tvTermUse -> iapActivity?.openTermsOfUse()
        }
    }

}
