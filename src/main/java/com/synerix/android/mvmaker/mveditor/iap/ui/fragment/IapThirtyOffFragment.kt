/*
 * Runs a discounted subscription paywall. It inflates its binding once, wires the plan tiles and
 * links to itself, and fills price labels in one of three layouts chosen by two lazily read flags,
 * with lifetimeFlag checked before monthlyFlag everywhere. The chosen SKU is kept in
 * selectedProductId. Both onClick and selectDefaultPlan change it, update the row selection
 * states, and then call updateActionText so the purchase button's label matches the SKU. The
 * purchase button itself uses NewUserClickAction rather than this listener.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.MusicPanelBinding
import app.iap.sku.IapSkuBean
import ext.setOnClickAction
import app.util.CommonUtils
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.util.setSubStatementText
import com.vidma.editor.R
import span.applySpan
import kotlinx.coroutines.launch

class IapThirtyOffFragment : BaseIapFragment(), View.OnClickListener {

    /**
     * Kept across view recreations; onCreateView inflates it only when it is not yet initialized,
     * so later calls return the same root view.
     */
    private lateinit var binding: MusicPanelBinding

    /**
     * Read once on first access; CommonUtils.fillSkuPrices fills its price fields in
     * onPrepareSkuQuery before any label reads them.
     */
    private val productInfo by lazy { com.synerix.android.mvmaker.mveditor.iap.VipProductConfig.getVipProducts() }
    /**
     * Starts empty, so the first selectDefaultPlan call never matches a SKU and always applies the
     * default selection.
     */
    var selectedProductId: String = ""

    /**
     * Read once per fragment instance, so the layout and default plan stay consistent even if the
     * experiment value later changes.
     */
    private val lifetimeFlag by lazy { ExpGroup.isLifetimeSale() }
    private val monthlyFlag by lazy { ExpGroup.isOldMonthly() }

    /**
     * A set, so any SKU fields that share the same id collapse into one query entry.
     */
    override fun getSkuIds(): Set<String>
        {
            return mutableSetOf<String>().apply {
                add(productInfo.yearlySku)
                add(productInfo.yearlyOriginalSku)
                add(productInfo.monthlySku)
                add(productInfo.lifetimeSku)
                add(productInfo.lifetimeOriginalSku)
                add(productInfo.basicSku)
            }
        }

    override fun onClick(v: View?) {
        // Plan tiles yield a SKU to select; every other branch performs its action and returns
        // before the selection code runs.
        val tempSub = when (v?.id) {
            R.id.generalYear, R.id.lLNewUserTopCrown -> {
                selectDefaultPlan()
                return
            }
            R.id.flIapMonthly -> {
                // With monthlyFlag set, the monthly tile selects yearlySku, and lifetimeFlag does
                // the same for flIapLifetime.
                if (monthlyFlag) {
                    productInfo.yearlySku
                } else {
                    productInfo.monthlySku
                }
            }
            R.id.flIapLifetime -> {
                if (lifetimeFlag) {
                    productInfo.yearlySku
                } else {
                    productInfo.lifetimeSku
                }
            }
            R.id.tvTermUse -> {
                iapActivity?.openTermsOfUse()
                return
            }
            R.id.tvTermPolicy -> {
                iapActivity?.openPrivacyPolicy()
                return
            }
            R.id.tabMusicPro -> {
                iapActivity?.updateVipState(true, true)
                return
            }
            else -> return
        }
        // Re-clicking the already selected plan does nothing, which avoids rewriting the same
        // button text.
        if (selectedProductId == tempSub) return
        selectedProductId = tempSub
        // Clears the default highlight on rowThree and actionBar, then marks only the row that
        // matches the clicked tile id.
        binding.rowThree.isSelected = false
        binding.actionBar.isSelected = false
        binding.rowTwo.isSelected = v?.id == R.id.flIapMonthly
        binding.rowOne.isSelected = v?.id == R.id.flIapLifetime
        updateActionText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate<MusicPanelBinding>(
                inflater, R.layout.fragment_iap_30_off, container, false
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The purchase button gets a dedicated action object, separate from this fragment's
        // onClick.
        binding.tvIapAction.setOnClickAction(NewUserClickAction(this))

        binding.playText.setOnClickListener(this)
        binding.pauseText.setOnClickListener(this)
        binding.rowThree.setOnClickListener(this)
        binding.actionBar.setOnClickListener(this)
        binding.rowTwo.setOnClickListener(this)
        binding.rowOne.setOnClickListener(this)

        // Lets the long statement text scroll inside its own TextView.
        binding.tvIapStatement.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvIapStatement.setSubStatementText(lifecycleScope)

        // Pro users do not see the included block, although its badge and click listener are still
        // set up.
        if (AppSettings.isProUser()) {
            binding.includes.root.visibility = View.GONE
        }
        binding.includes.badgeText.isSelected = true
        binding.includes.ctaText.setOnClickListener(this)

        // Assigning flags replaces all existing paint flags with underline only, which is why
        // anti-aliasing is switched back on explicitly.
        binding.playText.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.pauseText.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        queryUnownedSkus()
        viewLifecycleOwner.lifecycleScope.launch(block = RepeatWhenResumed(this))

        // Without an attached IapBaseActivity, the default selection and banner images are
        // skipped.
        iapActivity ?: return
        selectDefaultPlan()
        IapBaseActivity.setBannerDrawable(binding.ivBanner, R.drawable.iap_new_user_banner_bg)
        IapBaseActivity.setBannerDrawable(binding.ivBannerLogo, R.drawable.new_pop_pic_ticket)
    }

    /**
     * Fills prices first, because every branch below reads price fields from productInfo. In the
     * lifetime branch the lifetime price is the headline, the monthly branch leads with the
     * monthly price, and the yearly branch shows a formatted yearly price with a per-month figure.
     */
    override fun onPrepareSkuQuery() {
        CommonUtils.fillSkuPrices(productInfo)

        if (lifetimeFlag) {
            val lifetimeText = getString(R.string.vidma_iap_lifetime)
            binding.shareText.text = lifetimeText

            val lifetimePrice = productInfo.lifetimePrice
            val lifetimeOriginalPrice = productInfo.lifetimeOriginalPrice
            binding.moreText.text = lifetimePrice
            // Strikes through the whole string; an empty price gives a zero-length span.
            binding.hintText.text = SpannableString(lifetimeOriginalPrice).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val forever = getString(R.string.vidma_iap_forever)
            binding.deleteText.text = forever
            binding.priceText.text = lifetimePrice
            val monthly = getString(R.string.vidma_iap_monthly)
            binding.tagText.text = monthly
            val monthlyPrice = productInfo.monthlyPrice
            binding.bitrateText.text = monthlyPrice
            val yearly = getString(R.string.vidma_iap_yearly)
            binding.albumText.text = yearly
            val yearlyPrice = productInfo.yearlyPrice
            binding.genreText.text = yearlyPrice

            val perYear = getString(R.string.vidma_per_year)
            binding.durationText.text = perYear
        } else if (monthlyFlag) {
            val monthlyOriginPrice = productInfo.monthlyOriginalPrice
            val monthlyPrice = productInfo.monthlyPrice
            binding.moreText.text = monthlyPrice
            binding.hintText.text = SpannableString(monthlyOriginPrice).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val perMonth = getString(R.string.vidma_per_month)
            binding.deleteText.text = perMonth
            binding.priceText.text = monthlyPrice

            val monthlyText = resources.getString(R.string.vidma_iap_monthly)
            binding.shareText.text = monthlyText
            val yearlyText = resources.getString(R.string.vidma_iap_yearly)
            binding.tagText.text = yearlyText
            val perYearText = getString(R.string.vidma_per_year)
            binding.infoText.text = perYearText

            val yearlyPrice = productInfo.yearlyPrice
            binding.bitrateText.text = yearlyPrice
            val lifetimePrice = productInfo.lifetimePrice
            binding.genreText.text = lifetimePrice
        } else {
            val yearlyText = getString(
                R.string.vidma_iap_yearly_price,
                productInfo.yearlyPrice
            )
            val yearlyOriginPrice = productInfo.yearlyOriginalPrice
            binding.moreText.text = yearlyText
            binding.hintText.text = SpannableString(yearlyOriginPrice).apply {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val yearlyPerMonthText = getString(
                R.string.vidma_only_price,
                productInfo.yearlyPerMonthPrice
            )
            binding.priceText.text = yearlyPerMonthText

            val monthlyPrice = productInfo.monthlyPrice
            binding.bitrateText.text = monthlyPrice
            val lifetimePrice = productInfo.lifetimePrice
            binding.genreText.text = lifetimePrice

            val txt = resources.getString(R.string.vidma_iap_free_trial, productInfo.yearlyTrialDays)
            val spannable = SpannableString(txt)
            // Colors the whole trial text; AbsoluteSizeSpan(14, true) below is measured in dip,
            // not pixels.
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFFEF5A"))
            spannable.setSpan(colorSpan, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置字体大小
            spannable.applySpan(AbsoluteSizeSpan(14, true), txt)
            binding.shareText.text = spannable
        }
    }

    /**
     * Uses the same flag precedence as onPrepareSkuQuery, so the default plan matches the headline
     * price shown.
     */
    private fun selectDefaultPlan() {
        val tempSub = if (lifetimeFlag) {
            productInfo.lifetimeSku
        } else if (monthlyFlag) {
            productInfo.monthlySku
        } else {
            productInfo.yearlySku
        }

        if (selectedProductId == tempSub) return

        selectedProductId = tempSub
        // Highlights rowThree and actionBar as the default row and clears both alternative tiles.
        binding.rowThree.isSelected = true
        binding.actionBar.isSelected = true
        binding.rowTwo.isSelected = false
        binding.rowOne.isSelected = false
        updateActionText()
    }

    private fun updateActionText() {
        // Needs a context for string and color lookups; does nothing while detached.
        val ctx = context ?: return
        val skuId = selectedProductId
        if (skuId == productInfo.yearlySku) {
            val freeTrialDays = productInfo.yearlyTrialDays
            // Only the exact string "0" counts as no trial; any other value, including an empty
            // string, falls through to the trial label.
            if (freeTrialDays == "0") {
                binding.tvIapAction.isAllCaps = true
                binding.tvIapAction.text = getString(R.string.vidma_iap_continue)
                return
            }
            val txt = getString(R.string.vidma_iap_trial_for_free, freeTrialDays)
            binding.tvIapAction.isAllCaps = false
            binding.tvIapAction.text = txt
            return
        }

        // Builds two lines: the try-for-free text, then the trial length and after-trial monthly
        // price on the line below.
        if (skuId == productInfo.monthlySku) {
            val freeTrialDays = productInfo.monthlyTrialDays
            if (freeTrialDays == "0") {
                binding.tvIapAction.isAllCaps = true
                binding.tvIapAction.text = getString(R.string.vidma_iap_continue)
                return
            }

            val beforeText = getString(R.string.vidma_iap_try_for_free)

            val trialText = getString(R.string.vidma_iap_free_trial, freeTrialDays)

            val amountValue = productInfo.monthlyPrice
            val afterTrialText = getString(R.string.vidma_iap_monthly_price_after_trial, amountValue)

            val trialInfo = StringBuilder()
                .append(beforeText)
                .append("\n")
                .append(trialText)
                .append(",")
                .append(afterTrialText)
                .toString()
            val spannable = SpannableString(trialInfo)

            val color = ctx.getColor(R.color.ab_black_70)
            val smallSpan = ForegroundColorSpan(color)
            // The span starts right after beforeText. For example, with beforeText "Try" (length
            // 3), indices 3 to the end, including the newline, get the 70% black color and 10dip
            // size, while the first line keeps the button's default style.
            val spanStart = beforeText.length
            val spanEnd = trialInfo.length
            spannable.setSpan(
                smallSpan,
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(10, true),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvIapAction.isAllCaps = false
            binding.tvIapAction.text = spannable
        } else {
            binding.tvIapAction.isAllCaps = true
            binding.tvIapAction.text = getString(R.string.vidma_iap_continue)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
