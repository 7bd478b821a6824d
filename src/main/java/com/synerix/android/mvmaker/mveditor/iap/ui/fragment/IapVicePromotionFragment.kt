/*
 * A subscription offer screen shows yearly, monthly, lifetime and basic plans, and it changes its
 * layout according to two variant flags supplied by SkuProvider. onCreateView inflates the binding
 * only once. onViewCreated, guarded by initialized, wires the listeners, starts queryUnownedSkus
 * and picks the default plan. onPrepareSkuQuery writes the price texts into the rows for whichever
 * variant is active. Every selection path sets selectedSku and the selected states, then calls
 * updateActionText to rewrite the action button. Tapping that button hands the current selectedSku
 * to startPurchase.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.util.loadIapStatement
import com.vidma.editor.R
import app.databinding.FragmentIapVicePromotionBinding
import kotlinx.coroutines.f0_2
import logging.DebugLog
import spans.applySpan
import viewext.setOnSingleClickListener

class IapVicePromotionFragment : BaseIapFragment(), View.OnClickListener {

    lateinit var binding: FragmentIapVicePromotionBinding

    /**
     * lazy runs SkuProvider.CONFIG once, on the first read of config, and then reuses the result
     * for this fragment instance.
     */
    private val configHolder = lazy(SkuProvider.CONFIG)
    /**
     * The empty string means no plan has been chosen yet. It stays empty if onViewCreated returns
     * at the iapActivity check before a selection is made.
     */
    var selectedSku = ""
    private val lifetimeFlag = lazy(SkuProvider.LIFETIME_FLAG)
    private val monthlyFlag = lazy(SkuProvider.MONTHLY_FLAG)
    /**
     * The binding survives view recreation, so this flag stops listeners and the default selection
     * from being applied twice. It becomes true only when onViewCreated runs to its end.
     */
    private var initialized = false


    private val isLifetime get() = lifetimeFlag.value

    /**
     * Picks the SKU for the featured generalYear block. Lifetime is checked first, then monthly,
     * otherwise yearly. For example, with isMonthly true and isLifetime false, monthlySku is
     * selected, yet generalYear is still highlighted.
     */
    private fun selectYearlyPlan() {
        val targetSku = when {
            isLifetime -> config.lifetimeSku
            isMonthly -> config.monthlySku
            else -> config.yearlySku
        }
        // This returns before touching any highlight when the plan is already selected, so
        // reselecting the same plan leaves the UI untouched.
        if (selectedSku == targetSku) return
        selectedSku = targetSku
        binding.generalYear.isSelected = true
        binding.tvGeneralTopCrown.isSelected = true
        binding.rlIapMonthly.isSelected = false
        binding.rlIapLifetime.isSelected = false
        binding.rlIapWatermark.isSelected = false
        updateActionText()
    }

    private fun selectWatermarkPlan() {
        val targetSku = config.basicSku
        if (selectedSku == targetSku) return
        selectedSku = targetSku
        binding.generalYear.isSelected = false
        binding.tvGeneralTopCrown.isSelected = false
        binding.rlIapMonthly.isSelected = false
        binding.rlIapLifetime.isSelected = false
        binding.rlIapWatermark.isSelected = true
        updateActionText()
    }

    private val isMonthly get() = monthlyFlag.value

    /**
     * This is false when there is no activity or the intent lacks the extra. It is also false once
     * basicSkuPurchased holds true; a null value counts as not purchased.
     */
    private val shouldShowBasicSku get() = activity?.intent?.getBooleanExtra(
        "show_basic_sku",
        false
    ) == true && AppSettings.basicSkuPurchased.currentValue() != true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is reused when the view is recreated, and this pairs with the initialized
        // guard in onViewCreated.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_iap_vice_promotion, container, false
            )
        }
        return binding.root
    }


    private val config get() = configHolder.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (initialized) return
        // The purchase uses whatever SKU is selected at tap time, and nothing happens while
        // iapActivity is null.
        binding.tvIapAction.setOnSingleClickListener {
            iapActivity?.startPurchase(selectedSku)
        }
        binding.tvTermPolicy.setOnClickListener(this)
        binding.tvTermUse.setOnClickListener(this)
        binding.generalYear.setOnClickListener(this)
        binding.tvGeneralTopCrown.setOnClickListener(this)
        binding.rlIapMonthly.setOnClickListener(this)
        binding.rlIapLifetime.setOnClickListener(this)
        binding.rlIapWatermark.setOnClickListener(this)
        binding.tvIapStatement.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvIapStatement.loadIapStatement(f0_2.i(this))

        // Both the lifetime and the monthly variants show the "30%" off badge.
        if (isLifetime || isMonthly) {
            binding.tvOff.visibility = View.VISIBLE
            binding.tvOff.text = resources.getString(R.string.off_percentage, "30%")
        }

        // The watermark row is hidden at first and shown again further down only when
        // shouldShowBasicSku holds.
        binding.rlIapWatermark.visibility = View.GONE
        if (AppSettings.shouldHideIapTabs()) binding.toolbarHolder.root.visibility =
            View.GONE
        binding.toolbarHolder.rightTitle.isSelected = true
        binding.toolbarHolder.rightTitle.setOnClickListener(this)
        binding.toolbarHolder.backButton.setOnClickListener(this)
        binding.tvTermPolicy.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvTermUse.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // This runs before the iapActivity check, so it is called even when the rest of the setup
        // is skipped. Returning on the next line leaves initialized false, so a later
        // onViewCreated repeats everything.
        queryUnownedSkus()
        iapActivity ?: return
        if (shouldShowBasicSku) {
            selectWatermarkPlan()
        } else {
            selectYearlyPlan()
        }
        IapBaseActivity.loadBannerImage(binding.ivBannerLogo, R.drawable.back_iap_banner_logo_30_off)
        IapBaseActivity.loadBannerImage(binding.ivBanner, R.drawable.back_iap_banner_bg)

        val entitlement = AppSettings.hasPremiumEntitlement()
        if (DebugLog.isLoggable(Log.VERBOSE)) {
            val message = "updatePremiumEntitlementState, entitlement: $entitlement"
            Log.v("IapVicePromotionFragment", message)
            if (DebugLog.writeToFile) {
                LogHelper.record("IapVicePromotionFragment", message)
            }
        }
        // When the basic plan is offered, its row takes the place of the monthly row.
        binding.rlIapWatermark.visibility = if (shouldShowBasicSku) View.VISIBLE else View.GONE
        if (binding.rlIapWatermark.visibility == View.VISIBLE) binding.rlIapMonthly.visibility = View.GONE
        // This call is unconditional because the select method above returns early without calling
        // it when selectedSku already matches.
        updateActionText()

        initialized = true
    }

    /**
     * Each branch fills the featured slot for its variant: valueEight gets the plain price and
     * statusText gets the struck-through price. The noteText, countryText and valueFour rows list
     * the remaining plans.
     */
    override fun onPrepareSkuQuery() {
        DebugLog.dump(config)
        if (isLifetime) {
            binding.valueSix.text = getString(R.string.vidma_iap_lifetime)
            // In this branch lifetimePrice is shown plainly in valueEight and tvYearOnly, and
            // lifetimeOriginalPrice is the value drawn struck through.
            val originalPrice = config.lifetimePrice
            val currentPrice = config.lifetimeOriginalPrice
            binding.valueEight.text = originalPrice
            val span = SpannableString(currentPrice).apply {
                // The span covers the whole string from 0 to its length, so the entire price is
                // struck through.
                setSpan(StrikethroughSpan(), 0, currentPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.statusText.text = span

            binding.valueSeven.text = getString(R.string.vidma_iap_forever)
            binding.tvYearOnly.text = originalPrice

            binding.zipText.text = getString(R.string.vidma_iap_monthly)
            val monthlyPrice = config.monthlyPrice
            binding.noteText.text = monthlyPrice
            binding.cityText.text = getString(R.string.vidma_iap_yearly)
            val yearlyPrice = config.yearlyPrice
            binding.countryText.text = yearlyPrice
            binding.nameText.text = getString(R.string.vidma_per_year)
            binding.valueFour.text = config.basicPrice
            updateActionText()
        } else if (isMonthly){
            // As in the lifetime branch, monthlyOriginalPrice is the struck-through value and
            // monthlyPrice is the plain one.
            val currentPrice = config.monthlyOriginalPrice
            val originalPrice = config.monthlyPrice
            binding.valueEight.text = originalPrice
            binding.statusText.text = SpannableString(currentPrice).apply {
                setSpan(
                    StrikethroughSpan(),
                    0,
                    currentPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.valueSeven.text = getString(R.string.vidma_per_month)

            //小屏幕不显示
            val dm = Resources.getSystem().displayMetrics
            // This reads the system display metrics, not the app's configuration. At 480 dpi the
            // monthly price is shown; at exactly 420 dpi or below, the view is hidden.
            if (dm.densityDpi > 420) {
                binding.tvYearOnly.text = config.monthlyPrice
            } else {
                binding.tvYearOnly.visibility = View.GONE
            }

            binding.valueSix.text =
                resources.getString(R.string.vidma_iap_monthly)
            binding.zipText.text =
                resources.getString(R.string.vidma_iap_yearly)
            // The yearly price is placed in noteText, with valueOne labelled as per year, because
            // the featured slot holds the monthly plan.
            val monthlyPrice = config.yearlyPrice
            binding.valueOne.text = getString(R.string.vidma_per_year)
            binding.noteText.text = monthlyPrice

            val lifetimePrice = config.lifetimePrice
            binding.countryText.text = lifetimePrice
            binding.valueFour.text = config.basicPrice
        } else {
            val originalPrice = config.yearlyPrice
            val yearlyFormat = getString(R.string.vidma_iap_yearly_price, originalPrice)
            binding.valueEight.text = yearlyFormat
            val currentPrice = config.yearlyOriginalPrice

            val dm = Resources.getSystem().displayMetrics
            // The per-month hint is hidden only when the formatted yearly text contains "IDR" and
            // the density is 320 dpi or lower. At 320 dpi with IDR it is hidden; at 480 dpi it is
            // shown.
            if (yearlyFormat.contains("IDR") && dm.densityDpi <= 320) {
                binding.tvYearOnly.visibility = View.GONE
            } else {
                binding.tvYearOnly.text = getString(R.string.vidma_only_price, config.yearlyPerMonthPrice)
            }

            val span = SpannableString(currentPrice).apply {
                setSpan(StrikethroughSpan(), 0, currentPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.statusText.text = span
            binding.noteText.text = config.monthlyPrice
            binding.countryText.text = config.lifetimePrice
            binding.valueFour.text = config.basicPrice

            // The free-trial label takes the place of the plan title in valueSix and is styled
            // with a color span and a size span.
            val freeTrialStr = resources.getString(
                R.string.vidma_iap_free_trial,
                config.yearlyTrialDays
            )
            val freePlanSpanned = SpannableString(freeTrialStr)
            freePlanSpanned.applySpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.color_promotion_iap_free_txt,
                        null
                    )
                ), freeTrialStr
            )
            // The second argument true makes 14 a size in dp rather than pixels.
            val sizeSpan = AbsoluteSizeSpan(14, true)
            freePlanSpanned.applySpan(
                sizeSpan, freeTrialStr
            )
            binding.valueSix.text = freePlanSpanned
            updateActionText()
        }
    }

    /**
     * All six IDs are queried whatever the variant, and any IDs that are equal collapse into one
     * entry in the set.
     */
    override fun getSkuIds(): Set<String> {
        return setOf(
            config.yearlySku,
            config.yearlyOriginalSku,
            config.monthlySku,
            config.lifetimeSku,
            config.lifetimeOriginalSku,
            config.basicSku
        )
    }

    /**
     * The text is left unchanged if the fragment has no context. Trial wording is used only for
     * the yearly or monthly SKU when its trial-days string is not exactly "0". Every other case
     * falls through to the all-caps continue text.
     */
    private fun updateActionText() {
        val ctx = context ?: return
        if (selectedSku == config.yearlySku) {
            if (config.yearlyTrialDays != "0") {
                val straightAwayStr = getString(
                    R.string.vidma_iap_trial_for_free,
                    config.yearlyTrialDays
                )
                binding.tvIapAction.isAllCaps = false
                binding.tvIapAction.text = straightAwayStr
                return
            }
        } else if (selectedSku == config.monthlySku) {
            if (config.monthlyTrialDays != "0") {
                val sureText = getString(R.string.vidma_iap_try_for_free)
                val trialText = getString(R.string.vidma_iap_free_trial, config.monthlyTrialDays)
                val priceText =
                    getString(R.string.vidma_iap_monthly_price_after_trial, config.monthlyPrice)
                // The first line is sureText; the second line is the trial text, a comma, then the
                // price text. Both spans start at sureText.length, which is the newline. For
                // example, if sureText is 12 characters, characters 12 to the end get the hint
                // color and a 10dp size.
                val content = "$sureText\n$trialText,$priceText"
                val spannable = SpannableString(content)
                spannable.setSpan(
                    ForegroundColorSpan(ctx.getColor(R.color.color_promotion_iap_hint_txt)),
                    sureText.length,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(10, true),
                    sureText.length,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvIapAction.isAllCaps = false
                binding.tvIapAction.text = spannable
                return
            }
        }
        // This is reached for the lifetime and basic SKUs and for any trial-days value of "0".
        binding.tvIapAction.isAllCaps = true
        binding.tvIapAction.text = getString(R.string.vidma_iap_continue)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.generalYear, R.id.tvGeneralTopCrown -> selectYearlyPlan()

            // In the lifetime variant the featured block already holds lifetimeSku, so this row
            // maps to yearlySku instead. With isLifetime true, tapping the row selects yearlySku.
            R.id.rlIapLifetime -> {
                val targetSku =
                    if (isLifetime) config.yearlySku else config.lifetimeSku
                if (selectedSku == targetSku) return
                selectedSku = targetSku

                binding.generalYear.isSelected = false
                binding.tvGeneralTopCrown.isSelected = false
                binding.rlIapMonthly.isSelected = false
                binding.rlIapLifetime.isSelected = true
                binding.rlIapWatermark.isSelected = false
                updateActionText()
            }

            R.id.rlIapMonthly -> {
                // This mirrors the lifetime case: in the monthly variant the row stands for
                // yearlySku, since monthlySku sits in the featured block.
                val targetSku = if (isMonthly) config.yearlySku else config.monthlySku
                if (selectedSku == targetSku) return
                selectedSku = targetSku
                binding.generalYear.isSelected = false
                binding.tvGeneralTopCrown.isSelected = false
                binding.rlIapMonthly.isSelected = true
                binding.rlIapLifetime.isSelected = false
                binding.rlIapWatermark.isSelected = false
                updateActionText()
            }

            R.id.rlIapWatermark -> selectWatermarkPlan()

            R.id.tabMusicPro -> {
                iapActivity?.updateVipState(true, true)
            }

            R.id.tvTermUse -> {
                iapActivity?.openTermsOfUse()
            }

            R.id.tvTermPolicy -> {
                iapActivity?.openPrivacyPolicy()
            }
        }
    }
}
