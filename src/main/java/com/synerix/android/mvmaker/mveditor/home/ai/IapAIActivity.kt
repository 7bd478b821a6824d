/*
 * Runs a subscription paywall for AI features. It lays the screen out edge to edge and uses an A/B
 * flag to pick one of two plan layouts. Prices come from cached store product details, and the
 * store is queried for the promo product when any of the three products is missing. The price
 * fields start with fixed strings until refreshSkuPrices overwrites them and redraws the active
 * layout from its switch state. The remaining overrides return fixed strings to the base activity.
 * onVipDialogResult chooses the next screen once an entitlement arrives, then finishes with
 * RESULT_OK.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import ad.TimelineUtils
import androidx.activity.ScreenBackCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.callback.CallbackDispatcher
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapFeatureActivity
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.util.launchTextMetrics
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.ControlPanelBinding
import helpers.ClipEffectHelper
import app.editor.util.MediaEditUtils as RewardStats
import app.text.GradientTextSpan
import views.setOnClick
import com.synerix.android.mvmaker.mveditor.home.ai.IapAiSwitchListener as AlbumUiEvent
import com.synerix.android.mvmaker.mveditor.home.ai.ControlPanelToggleListener as PurchaseResultCallback

class IapAIActivity : IapBaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ControlPanelBinding

    /**
     * Each product id is paired with the price strings shown for it. The initial values are
     * displayed only until refreshSkuPrices finds a matching product in the cached details.
     */
    val yearlyPromoSku = "yearly_editor_app_vip_promo_notrial_in"
    var yearlyPrice = "$59.99"
    var yearlyMonthlyPrice = "$1.24"

    val monthlySku = "monthly_editor_app_vip"
    var monthlyPrice = "$11.99"

    val yearlyNoTrialSku = "yearly_editor_app_vip_notrail"
    var yearlyNoTrialPrice = "$59.99"
    var yearlyNoTrialMonthlyPrice = "$1.85"

    val abTestFlagLazy = ClipEffectHelper.createLazy(AiLabEnabledCheck(this))

    val backPressedCallback = ScreenBackCallback(this, 19)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // Clearing the translucent flag and adding the bar-background flag lets statusBarColor
        // take effect. LAYOUT_FULLSCREEN then lays the content out behind the now transparent
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_ai)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.firstIcon.loadImage(R.drawable.purchase_banner_ai)
        binding.ninthLabel.paint.isUnderlineText = true
        binding.eleventhLabel.paint.isUnderlineText = true
        binding.eighthLabel.paint.isUnderlineText = true
        binding.leftDivider.isSelected = true
        binding.thirdIcon.isSelected = true

        val ability = ScrollingMovementMethod.getInstance()
        binding.fourthLabel.movementMethod = ability
        binding.fourthLabel.launchTextMetrics(
            kotlinx.coroutines.f0_2.i(this),
            getString(R.string.vidma_iap_new_user_desc, "")
        )

        // When the flag is true, secondGroup is shown and firstSwitch drives it. When false,
        // thirdGroup is shown and secondSwitch drives it.
        val isAbTestEnabled = isAbTestEnabled()
        val abTestGroup = binding.thirdGroup
        val group = binding.secondGroup
        if (isAbTestEnabled) {
            group.visibility = View.VISIBLE
            abTestGroup.visibility = View.GONE
            val bottomDivider = binding.footerDivider
            bottomDivider.isSelected = true
            binding.sixthLabel.text =
                "\uD83C\uDF81" + getString(R.string.vidma_30_percent_special_offer)
            binding.firstSwitch.setOnCheckedChangeListener(AlbumUiEvent(this, 0))
            bottomDivider.setOnClickListener(PurchaseResultCallback(binding, 0))
            binding.headerDivider.setOnClickListener(PurchaseResultCallback(binding, 1))
        } else {
            group.visibility = View.GONE
            abTestGroup.visibility = View.VISIBLE
            binding.secondSwitch.setOnCheckedChangeListener(AlbumUiEvent(this, 1))
        }

        // Sets the initial state. With the flag on, updateYearlyPriceViews(true) starts on the
        // promo yearly plan. With it off, updateActionButton(false) starts on the rewarded-ad
        // text.
        if (isAbTestEnabled()) {
            updateYearlyPriceViews(isAbTestEnabled)
        } else {
            updateActionButton(isAbTestEnabled)
        }

        val scaleUpClickListener = binding.seventhLabel
        scaleUpClickListener.setOnClick(IapAiTapHandler(this))

        binding.secondIcon.setOnClick(IapAiCloseHandler(this))
        binding.ninthLabel.setOnClick(IapAiOpenHandler(this))
        binding.eleventhLabel.setOnClick(TipPopupShower(this))
        binding.eighthLabel.setOnClick(IapActivityCloseClick(this))
        binding.firstLabel.setOnClick(IapAiClickHandler(this))

        // Query the promo SKU again when not all prices are cached yet
        if (!refreshSkuPrices()) {
            // Only the promo product is requested here, and its answer comes back through
            // MultiCallbackAdapter.
            val skus = listOf(yearlyPromoSku)
            // Any previous request loses its listener before being replaced, so a late answer to
            // it no longer reaches this activity.
            purchaseRequest?.listener = null
            val dispatchAction = SkuDetailsQuery(skus, MultiCallbackAdapter(this, 0))
            purchaseRequest = dispatchAction
            PurchaseAgent.querySkuDetails(dispatchAction)
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.seventhLabel,
            CallbackDispatcher(this, 28)
        )
        onViewsReady()
    }

    /** Entitlement changes are acted on only while the Vidma Pro plans are the ones offered. */
    val userPremiumEntitlementShown: Boolean get() = isVidmaPro

    /** The views are set up: starts following the VIP states (as the other paywalls do). */
    fun onViewsReady() = observeLiveData()

    /** The "restore" label (tvRestore): restores the store's purchases. */
    fun onTap() = queryPurchases()

    /** The terms-of-use label (tvTermUse, underlined), read before buying. */
    fun openPurchase() = openTermsOfUse()

    /** Starts the store purchase of [sku] (the billing flow; entitlement comes only from the store). */
    fun purchaseSku(sku: String) = launchBillingFlow(sku)

    /**
     * The lazy value is cast to Boolean, so the check behind abTestFlagLazy must produce a
     * Boolean.
     */
    fun isAbTestEnabled(): Boolean {
        return abTestFlagLazy.value as Boolean
    }

    /**
     * This and the next five overrides return fixed strings that the base activity asks for. Only
     * getProductId also has a side effect.
     */
    override fun getPopupName(): String {
        return "ai_general"
    }

    override fun getEntitlementType(bundle: Bundle?): String {
        return "ve_vip_ai_general_click"
    }

    override fun getExtraEvent(bundle: Bundle?): String {
        return "ve_vip_ai_general_show"
    }

    override fun getProductId(bundle: Bundle?): String {
        // Every call re-reads the "pro_feature" extra and passes it to handleRewardParam, so the
        // handling repeats each time the base class calls this.
        val rewardParam = intent?.extras?.getParcelable<RewardParam>("pro_feature")
        if (rewardParam != null) {
            ClipEffectHelper.handleRewardParam(rewardParam)
        }
        return "ve_vip_ai_general_succ"
    }

    override fun getPlanName(bundle: Bundle?): String {
        return "ve_vip_ai_general_close"
    }

    override fun getTrialStatus(bundle: Bundle?): String {
        return "ve_vip_ai_general_cancel"
    }

    override fun getPurchaseSource(bundle: Bundle?): String {
        return "ve_vip_ai_general_fail"
    }

    /**
     * Starts HomeActivity only when the launching intent set home_activity or ai_lab to true, and
     * passes ai_lab along. Otherwise nothing is started.
     */
    fun navigateToHome() {
        val isFromAiLab = intent?.getBooleanExtra("ai_lab", false) ?: false
        if (intent?.getBooleanExtra("home_activity", false) == true || isFromAiLab) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("ai_lab", isFromAiLab)
            startActivity(intent)
        }
    }

    fun refreshSkuPrices(): Boolean {
        // Starts with all three ids and removes each one found, so an empty set means every price
        // came from the cache. For example, details holding only the promo and monthly products
        // leave yearlyNoTrialSku behind. The method then returns false, and onCreate queries the
        // store.
        val requestedSkus = mutableSetOf<String>(yearlyPromoSku, monthlySku, yearlyNoTrialSku)
        val detailsList = VipProductConfig.pendingItems

        // Details with any other id are skipped. When an id appears twice, the later entry's
        // values are the ones kept.
        for (details in detailsList) {
            val sku = details.sku
            if (sku == yearlyPromoSku) {
                yearlyPrice = details.price
                yearlyMonthlyPrice = CommonUtils.formatWeeklyPrice(details)
                requestedSkus.remove(yearlyPromoSku)
            } else if (sku == monthlySku) {
                monthlyPrice = details.price
                requestedSkus.remove(monthlySku)
            } else if (sku == yearlyNoTrialSku) {
                yearlyNoTrialPrice = details.price
                yearlyNoTrialMonthlyPrice = CommonUtils.formatWeeklyPrice(details)
                requestedSkus.remove(yearlyNoTrialSku)
            }
        }

        val yearlyPriceText = getString(R.string.vidma_iap_yearly_price, yearlyPrice)
        binding.tenthLabel.text =
            getString(R.string.vidma_unlock_unlimited_ai_creation, yearlyPriceText)

        // Redraws the active layout from its switch's current checked state rather than the flag,
        // so a refresh keeps the user's choice.
        if (isAbTestEnabled()) {
            updateYearlyPriceViews(binding.firstSwitch.isChecked)
        } else {
            updateActionButton(binding.secondSwitch.isChecked)
        }
        binding.fifthLabel.text = monthlyPrice
        return requestedSkus.isEmpty()
    }

    /**
     * When isSelected is true, the promo yearly prices are shown. When false, the no-trial yearly
     * prices are shown and thirteenthLabel and firstGroup are hidden.
     */
    fun updateYearlyPriceViews(isSelected: Boolean) {
        val abTestGroup = binding.topDivider
        abTestGroup.isSelected = isSelected
        val thirteenthLabel = binding.thirteenthLabel
        thirteenthLabel.isVisible = isSelected
        val firstGroup = binding.firstGroup
        firstGroup.isVisible = isSelected

        if (isSelected) {
            binding.twelfthLabel.text =
                getString(R.string.vidma_iap_yearly_price, yearlyPrice)
            binding.fourteenthLabel.text =
                getString(R.string.vidma_only_price, yearlyMonthlyPrice)
            // The span target is the whole string, so the entire no-trial price appears struck
            // through beside the promo price.
            val spannable = SpannableString(yearlyNoTrialPrice)
            TimelineUtils.setSpanOnText(
                spannable,
                StrikethroughSpan(),
                yearlyNoTrialPrice
            )
            thirteenthLabel.text = spannable
            // Only this branch sets the footerDivider and headerDivider selection. The false
            // branch leaves both as they were.
            binding.footerDivider.isSelected = true
            binding.headerDivider.isSelected = false
        } else {
            binding.twelfthLabel.text =
                getString(R.string.vidma_iap_yearly_price, yearlyNoTrialPrice)
            binding.fourteenthLabel.text =
                getString(R.string.vidma_only_price, yearlyNoTrialMonthlyPrice)
        }
    }

    /**
     * The parameter carries secondSwitch's checked state, and onCreate first passes false. True
     * shows the priced continue text; false shows the rewarded-ad text with a count.
     */
    fun updateActionButton(isAbTestEnabled: Boolean) {
        binding.secondLabel.requestFocus()
        if (isAbTestEnabled) {
            val string = getString(R.string.vidma_price_for_unlimited_ai)
            val spannable = SpannableString(string)
            val colors =
                intArrayOf(0xFFE5FF48.toInt(), 0xFF00FFE4.toInt())
            // The gradient span covers only the "$0.00" text inside the string, not the whole
            // string.
            TimelineUtils.setSpanOnText(
                spannable,
                GradientTextSpan(
                    colors,
                    5
                ),
                "$0.00"
            )
            binding.thirdLabel.text = spannable
            // -0x1b00 is the ARGB int 0xFFFFE500, a fully opaque colour. The false branch uses
            // 0x80FFFFFF, which is white at about half alpha.
            binding.secondLabel.setTextColor(-0x1b00)
            binding.secondLabel.text = getString(R.string.vidma_unlimited_creation)
            binding.firstLabel.text = getString(R.string.vidma_iap_continue)
        } else {
            binding.thirdLabel.text = getString(R.string.vidma_watch_ad_for_creation)
            binding.secondLabel.setTextColor(0x80FFFFFF.toInt())
            binding.secondLabel.text = getString(R.string.vidma_get_free_ai_creation)
            val sb = RewardStats.getAiRewardedTimes()
            // Appends the count as "(n/10)", for example "(4/10)" when getAiRewardedTimes returns
            // 4.
            binding.firstLabel.text =
                getString(R.string.vidma_watch_ad_to_unlock) + "($sb/10)"
        }
    }

    override fun onVipDialogResult(entitlement: Boolean) {
        if (CommonUtils.isLevelEnabled(3)) {
            val message = "updatePremiumEntitlementState, entitlement: ${entitlement}"
            Log.d("IapAIActivity", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug(
                    "IapAIActivity",
                    message
                )
            }
        }
        // Continues only for a granted entitlement while userPremiumEntitlementShown is true. Any
        // other result returns before the navigation and finish below.
        if (!userPremiumEntitlementShown || !entitlement) {
            return
        }
        // billingRequested comes from the base activity. When it is set, IapFeatureActivity opens
        // next; otherwise navigateToHome decides whether HomeActivity opens.
        if (billingRequested) {
            val intent = Intent(this, IapFeatureActivity::class.java)
            val isHomeActivity =
                getIntent()?.getBooleanExtra("home_activity", false) ?: false
            val isAiLab = getIntent()?.getBooleanExtra("ai_lab", false) ?: false
            // A launch with ai_lab set always sends navi_home true and keeps ai_lab. Otherwise
            // navi_home copies home_activity, which is false when that extra was never set.
            if (isAiLab) {
                intent.putExtra("navi_home", true)
                intent.putExtra("ai_lab", true)
            } else {
                intent.putExtra("navi_home", isHomeActivity)
            }
            startActivity(intent)
        } else {
            navigateToHome()
        }
        // -1 is Activity.RESULT_OK. It is set before finish so the calling activity receives it.
        setResult(-1)
        finish()
    }
}
