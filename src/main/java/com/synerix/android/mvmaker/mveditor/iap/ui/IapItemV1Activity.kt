/*
 * Launch paywall activity that sells the pro plan as a yearly subscription with or without a free
 * trial or, when remote config says so, as a monthly subscription or a lifetime one-off purchase.
 * For VIP users onCreate moves straight on and returns early. For everyone else it styles a
 * full-screen layout, wires the click listeners and the trial switch, and queries only the SKUs
 * missing from SkuDetailsCache, calling updatePurchaseUi again when they arrive. updatePurchaseUi
 * rebuilds the price line, the button text and the trial description from iapConfig, the offer
 * flags, isFreeTrialSelected and the cached SkuDetails. Back, close and the acting purchase
 * callbacks leave through navigateAfterPurchase or openIapFeature, which read the launching
 * intent's extras to pick the next screen, and then finish.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.StrikethroughSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.request.p_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.inflate
import com.synerix.android.mvmaker.mveditor.iap.IapRemoteConfig
import com.synerix.android.mvmaker.mveditor.iap.SkuDetailsCache
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapSpecialOffersFragment
import com.synerix.android.mvmaker.mveditor.util.adjustSize
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ActivityIapItemV1Binding
import iapevent.IapEventProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import report.recordException
import app.iap.sku.IapSpecialOfferSkuBean
import textspan.getLowerBound
import textspan.stripRupiahDecimals
import ui.setSingleClickListener
import util.checkSkuBean
import util.debugEnabled
import util.formatAmount
import util.isLevelEnabled
import java.util.Currency
import java.util.Date

/**
 * Paywall shown at launch. The Player.Listener overrides loop the banner video and keep it playing after
 * errors.
 */
class IapItemV1Activity : IapBaseActivity(), View.OnClickListener, Player.Listener {
    /**
     * Bound in onCreate after the VIP early return; updatePurchaseUi and the click handlers read
     * it, so they must not run before that point.
     */
    lateinit var binding: ActivityIapItemV1Binding
    /**
     * Null until the coroutine started in onCreate assigns it, so every use goes through a safe
     * call.
     */
    var player: g0_2? = null

    /**
     * Resolved from remote config on first read and then kept, so SKU ids, prices and trial days
     * stay fixed while this page is open.
     */
    val iapConfig: IapSpecialOfferSkuBean by lazy {
        IapRemoteConfig.launchSkuBean()
    }

    /**
     * Each flag is read once. When either is true the trial switch row is hidden and the button
     * says continue; when neither holds, the yearly plan with the trial switch is shown.
     */
    val isLifetimeOffer: Boolean by lazy { IapRemoteConfig.isLaunchLifetimeOffer() }
    val isMonthlyOffer: Boolean by lazy { IapRemoteConfig.isLaunchMonthlyOffer() }

    /**
     * The event overrides below use entiletmentType1 when isVidmaPro is true and entiletmentType2
     * otherwise.
     */
    private val entiletmentType1 = IapEventProvider(1)
    private val entiletmentType2 = IapEventProvider(4)

    /**
     * Mirrors switchFreeTrial and starts as true, so the first render and a tap before any toggle
     * both use the yearly trial path.
     */
    @JvmField var isFreeTrialSelected = true

    // Back goes to the next page and may open the retaining redeem page
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Handles both system back and the close icon. fromPlayAnim true lets the home branch of
        // navigateAfterPurchase also open the redeem page; the activity finishes either way.
        override fun handleOnBackPressed() {
            navigateAfterPurchase(fromPlayAnim = true)
            finish()
        }
    }

    override fun getPlanName(reason: Bundle?): String {
        // Unlike the other overrides, this one chooses by the reason bundle's ID: only exactly
        // vidmapro selects entiletmentType1, and a null reason falls to entiletmentType2.
        return if (reason?.getString("ID") == "vidmapro") {
            entiletmentType1.getPlanName(reason)
        } else {
            entiletmentType2.getPlanName(reason)
        }
    }

    override fun getEntitlementType(reason: Bundle?): String {
        return if (isVidmaPro) {
            entiletmentType1.getEntitlementType(reason)
        } else {
            entiletmentType2.getEntitlementType(reason)
        }
    }

    override fun getTrialStatus(reason: Bundle?): String {
        return if (isVidmaPro) {
            entiletmentType1.getTrialStatus(reason)
        } else {
            entiletmentType2.getTrialStatus(reason)
        }
    }

    override fun getProductId(reason: Bundle?): String {
        return if (isVidmaPro) {
            entiletmentType1.getProductId(reason)
        } else {
            entiletmentType2.getProductId(reason)
        }
    }

    override fun getPurchaseSource(reason: Bundle?): String {
        return if (isVidmaPro) {
            entiletmentType1.getPurchaseSource(reason)
        } else {
            entiletmentType2.getPurchaseSource(reason)
        }
    }

    override fun getPopupName(): String {
        return "launch"
    }

    override fun getExtraEvent(reason: Bundle?): String {
        return if (isVidmaPro) {
            entiletmentType1.getExtraEvent(reason)
        } else {
            entiletmentType2.getExtraEvent(reason)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // VIP users skip the paywall and go on without the redeem page; the early return leaves
        // the view, listeners and billing query unset.
        if (AppSettings.isVip()) {
            navigateAfterPurchase(fromPlayAnim = false)
            finish()
            return
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)
        // Records the wall-clock time in milliseconds at which the paywall opened.
        AppPrefs.putLong("LAST_IAP_TIME_MS", Date().time)

        //设置透明状态栏
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets content draw under the status bar; the insets listener on tvRestore below adds
            // the status bar height back as its top margin.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = resources.getColor(android.R.color.transparent)
        }

        val view = inflate(this, R.layout.activity_iap_item_v1)

        setContentView(view)

        // bind returns null when the view is not a data-binding layout, and the !! makes that fail
        // here.
        binding = DataBindingUtil.bind<ActivityIapItemV1Binding>(view)!!

        val ivBanner = binding.ivBanner
        IapBaseActivity.loadBannerImage(ivBanner, R.drawable.iap_banner_launch)

        // The player is created asynchronously on the main dispatcher, so it is still null for the
        // rest of onCreate.
        lifecycleScope.launch(Dispatchers.Main) {
            player = AppPlayerManager.create("iap")
        }
        binding.tvTermPolicy.paint.apply {
            // Assigning flags replaces every paint flag with underline, which is why anti-aliasing
            // has to be set again on the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvTermUse.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.ivIapClose.setOnClickListener(this)
        binding.btnIapAction.setSingleClickListener {
            // Monthly is checked first, then lifetime. Only the yearly plan honours the switch:
            // the trial order goes through triggerOrder1st, and the no-trial yearly SKU goes
            // straight to purchase1st.
            if (isMonthlyOffer) {
                triggerOrder1st(BillingClient.SkuType.SUBS, iapConfig)
            } else if (isLifetimeOffer) {
                triggerOrder1st(BillingClient.SkuType.INAPP, iapConfig)
            } else {
                if (isFreeTrialSelected) {
                    triggerOrder1st(BillingClient.SkuType.SUBS, iapConfig)
                } else {
                    purchase1st(iapConfig.yearlyNoTrialSku, null)
                }
            }
        }
        binding.tvRestore.setOnClickListener(this)
        binding.tvTermPolicy.setOnClickListener(this)
        binding.tvTermUse.setOnClickListener(this)

        binding.tvFeatureTitle.text = getString(R.string.vidma_unlock_vidma_pro)
        val btnIapAction = binding.btnIapAction
        // Initial text only: updatePurchaseUi, called later in onCreate, sets the button text
        // again in every branch.
        if (isLifetimeOffer || isMonthlyOffer) {
            btnIapAction.text = getString(R.string.vidma_iap_continue)
        } else {
            btnIapAction.text = getString(R.string.vidma_iap_trial_for_free, iapConfig.freeTrialDays)
        }

        binding.tvOtherOffers.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@IapItemV1Activity)
        }

        // Uses the system display density. At 320 dpi or less the feature list is biased to the
        // bottom. At 420 or more the button gets the dp_16 top margin and the statement the dp_72
        // height. From 321 to 419 the layout's own values stay.
        val isLowDpi = Resources.getSystem().displayMetrics.densityDpi <= 320
        val isHighDpi = Resources.getSystem().displayMetrics.densityDpi >= 420
        if (isLowDpi) {
            binding.llFeatures.apply {
                val params = layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.verticalBias = 1f
                layoutParams = params
            }
        } else if (isHighDpi) {
            binding.btnIapAction.apply {
                val params = layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.topMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                layoutParams = params
            }
            binding.tvIapStatement.apply {
                val params = layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.height = resources.getDimensionPixelSize(R.dimen.dp_72)
                layoutParams = params
            }
        }
        // Lets the statement text scroll when it is taller than its view.
        binding.tvIapStatement.movementMethod = ScrollingMovementMethod.getInstance()

        binding.tvIapStatement.adjustSize(lifecycleScope)

        // Each toggle stores the choice and rebuilds the price text, button text and trial
        // description.
        binding.switchFreeTrial.setOnCheckedChangeListener { _, free ->
            isFreeTrialSelected = free
            updatePurchaseUi()
        }
        updatePurchaseUi()

        // A set, so ids repeated in the config are queried only once.
        val skusToQuery = mutableSetOf(
            iapConfig.monthlySku,
            iapConfig.yearlyTrialSku,
            iapConfig.yearlySku,
            iapConfig.lifetimeSku,
            iapConfig.lifetimeOriginalSku,
            iapConfig.specialOfferSku,
            iapConfig.otherOfferSku
        )
        // Cached SKUs are dropped, so when every one is cached no query is made and the UI relies
        // on SkuDetailsCache alone.
        for (skuDetails in SkuDetailsCache.skuDetailsList) {
            skusToQuery.remove(skuDetails.sku)
        }
        if (skusToQuery.isNotEmpty()) {
            // Clearing the previous request's listener before replacing it means only this query's
            // result calls updatePurchaseUi.
            val query = SkuDetailsQuery(skusToQuery) { updatePurchaseUi() }
            pendingBillingRequest?.listener = null
            pendingBillingRequest = query
            PurchaseAgent.querySkuDetails(query)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvRestore) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBars.top }
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }

        initBillingPlaceholder()
    }

    override fun onPurchaseResult(disVip: Boolean) {
        // Leaves only when the pro entitlement applies, the result grants VIP and a billing flow
        // was started; otherwise the paywall stays open.
        if (isVidmaPro && disVip && billingRequested) {
            navigateAfterPurchase(fromPlayAnim = false)
            finish()
        }
    }

    override fun onVidmaVipChanged(fromBack: Boolean) {
        // Acts only when fromBack is true. After a started purchase it opens the feature page
        // without the music type, otherwise it goes to the normal destination; the paywall closes
        // in both cases.
        if (fromBack) {
            if (billingRequested) {
                openIapFeature(false)
            } else {
                navigateAfterPurchase(false)
            }
            finish()
        }
    }

    override fun onPromotionChanged(fromBack: Boolean) {
        // Same flow for the non-pro case only; here the feature page receives pro_type music.
        if (!isVidmaPro && fromBack) {
            if (billingRequested) {
                openIapFeature(true)
            } else {
                navigateAfterPurchase(false)
            }
            finish()
        }
    }

    override fun onVipDialogResult(fromBack: Boolean) {
        // Pro-only counterpart that opens the feature page without pro_type.
        if (isVidmaPro && fromBack) {
            if (billingRequested) {
                openIapFeature(false)
            } else {
                navigateAfterPurchase(false)
            }
            finish()
        }
    }

    override fun onSkipped() {
    
    }

    fun updatePurchaseUi() {
        checkSkuBean(iapConfig)
        binding.freeTrialSwapLayout.apply {
            // The trial switch row applies only to the yearly plan.
            visibility = if (isLifetimeOffer || isMonthlyOffer) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (isLifetimeOffer) {
            binding.btnIapAction.text = getString(R.string.vidma_iap_continue)
            binding.tvIapPrice.text = run {
                val text = getString(
                    R.string.vidma_unlock_lifetime,
                    "${iapConfig.lifetimeOriginalPrice} ${iapConfig.lifetimePrice}"
                )
                // indexOf finds the first occurrence. With an original price of $59.99 and a price
                // of $29.99, the strike covers the $59.99 placed first in the string argument.
                val idx = text.indexOf(iapConfig.lifetimeOriginalPrice)
                val spannable = SpannableString(text)
                spannable.setSpan(
                    StrikethroughSpan(),
                    idx,
                    idx + iapConfig.lifetimeOriginalPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable
            }
        } else if (isMonthlyOffer) {
            binding.btnIapAction.text = getString(R.string.vidma_iap_continue)
            // Uses the configured monthlyPrice string rather than SkuDetails.
            binding.tvIapPrice.text =
                "${getString(R.string.vidma_iap_monthly_price, iapConfig.monthlyPrice)}, ${getString(R.string.vidma_iap_cancel_anytime)}"
        } else {
            // Picks the cached details for the SKU matching the switch. continue skips the
            // assignment, so unrelated entries leave skuDetails unchanged and the last match in
            // the list wins.
            var skuDetails: SkuDetails? = null
            for (v in SkuDetailsCache.skuDetailsList) {
                skuDetails = if (v.sku == iapConfig.yearlyTrialSku) {
                    if (isFreeTrialSelected) {
                        v
                    } else {
                        continue
                    }
                } else if (v.sku == iapConfig.yearlyNoTrialSku) {
                    if (isFreeTrialSelected) {
                        continue
                    } else {
                        v
                    }
                } else {
                    continue
                }
            }
            // Per-month hint from the yearly price: 59,990,000 micros gives 59.99 / 12 ≈ 4.9992
            // before formatAmount, prefixed with the currency symbol. An unknown currency code
            // makes Currency.getInstance throw, and runCatching turns that into an empty label.
            val label = if(skuDetails != null){
                runCatching {
                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                    val priceAmountMicros = skuDetails.priceAmountMicros
                    val currency = Currency.getInstance(priceCurrencyCode)
                    val currencySymbol = currency?.symbol ?: priceCurrencyCode
                    "(${getString(
                        R.string.vidma_iap_monthly_price,
                        (currencySymbol + (priceAmountMicros / 12.0f / 1000000).formatAmount())
                    )})"
                }.getOrNull() ?: ""
            }else{
                ""
            }
            val cancelAnytime =
                "${getString(R.string.vidma_automatically_renew)}, ${getString(R.string.vidma_iap_cancel_anytime)}"
            // With a trial, the text gives the trial, then the yearly price after the trial with
            // the label, then the renew note. Without one, the yearly price runs straight into the
            // label.
            val price = if (isFreeTrialSelected) {
                val trialText =
                    getString(R.string.vidma_iap_free_trial, iapConfig.freeTrialDays)
                val yearlyTitle =
                    getString(R.string.vidma_iap_simple_yearly_price_after_trial, iapConfig.yearlyTrialPrice)
                "${trialText}, ${yearlyTitle} $label, $cancelAnytime"
            } else {
                val yearly =
                    getString(R.string.vidma_iap_yearly_price, iapConfig.yearlyPrice)
                "$yearly$label, $cancelAnytime"
            }

            // Only a non-empty label goes through the styling helpers; without SKU details the
            // plain string is shown.
            val finalText = if(!label.isEmpty()){
                stripRupiahDecimals(
                    price,
                    cancelAnytime,
                    getColor(R.color.white2),
                    getLowerBound(getColor(R.color.color_promotion_iap_free_txt), price, label, false),
                    false
                )
            }else{price}
            binding.tvIapPrice.text = finalText
            val isTrial = isFreeTrialSelected
            // Shown only while the trial is switched off.
            binding.tvFreeTriaTitle.visibility = if (isTrial) View.GONE else View.VISIBLE
            val btnText = if (isTrial) {
                getString(R.string.vidma_start_your_free_trial)
            } else {
                getString(R.string.vidma_iap_continue)
            }
            binding.btnIapAction.text = btnText
            // The day count passed to both description strings comes from iapConfig.
            val sevenDaxFree = iapConfig.freeTrialDays
            binding.tvFreeTrialDesc.apply {
                // Trial on gives a 16sp white confirmation. Trial off gives a 12sp prompt that
                // also takes the off_30 string as an argument.
                if (isTrial) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    text = getString(R.string.vidma_7_days_free_trial_activated, sevenDaxFree)
                    setTextColor(getColor(R.color.white))
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text = getString(R.string.vidma_start_7_days_free_trial, sevenDaxFree, getString(R.string.off_30))
                    setTextColor(getColor(R.color.color_promotion_term_use_txt))
                }
            }
        }
    }

    /**
     * Every other playback state is ignored.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4 is the ended state: loop the banner video from the start
        if (playbackState == 4) {
            player?.f(0L)
            player?.J(true)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Other PlaybackException types return without logging or reporting.
        if (error !is ExoPlaybackException) return
        // Log.v needs the verbose level; LogHelper also needs debugEnabled.
        if (isLevelEnabled(Log.VERBOSE)) {
            val msg = error.errorCode.toString() + ":" + error.message
            Log.v("IapActivity::guide1", msg)
            if (debugEnabled) {
                LogHelper.verbose("IapActivity::guide1", msg)
            }
        }
        // Each handled error is reported with the original as its cause. The player then gets the
        // same two calls as on the ended state, posted on the main dispatcher.
        recordException(RuntimeException("iap launch banner play video error", error))
        lifecycleScope.launch(Dispatchers.Main) {
            player?.f(0L)
            player?.J(true)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.ivIapClose -> {
                // Goes through the dispatcher, so closing behaves exactly like system back via
                // backPressedCallback.
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.tvTermPolicy -> {
                openPrivacyPolicy()
            }
            R.id.tvTermUse -> {
                openTermsOfUse()
            }
            R.id.tvRestore -> {
                restorePurchases()
            }

            R.id.tvOtherOffers -> {
                val fragmentManager = supportFragmentManager
                // The tag lookup keeps repeated taps from stacking a second offers dialog, and the
                // show event is logged only when a dialog is actually shown.
                if (fragmentManager.findFragmentByTag("IapSpecialOffersFragment") == null) {
                    IapSpecialOffersFragment().show(fragmentManager, "IapSpecialOffersFragment")
                    m_2.j0("ve_vip_one_seeallplans_show")
                }
            }
        }
    }

    fun navigateAfterPurchase(fromPlayAnim : Boolean) {
        // Edit extras take precedence over template extras, and home is the fallback. Missing
        // strings default to empty, and edit_back_to_history defaults to true.
        if (intent?.getBooleanExtra("edit_activity", false) == true) {
            val editAction = intent?.getStringExtra("edit_action") ?: ""
            val editBackToHistory = intent?.getBooleanExtra("edit_back_to_history", true) ?: true
            val editFrom = intent?.getStringExtra("edit_from") ?: ""
            val actionTarget = intent?.getStringExtra("action_target") ?: ""
            p_2.e(
                this,
                editFrom,
                ProjectKind.NewProject,
                editAction,
                actionTarget,
                editBackToHistory
            )
        } else if (intent?.getBooleanExtra("template_activity", false) == true) {
            val templateFrom =
                intent?.getStringExtra("key_template_from") ?: ""
            // Template id and action stay nullable and are passed on as they are.
            val templateId = intent?.getStringExtra("key_template_id")
            val templateAction =
                intent?.getStringExtra("key_template_action")
            val isVipTemplate =
                intent?.getBooleanExtra("key_is_vip_template", false)
                    ?: false
            val statEventId = intent?.getStringExtra("key_template_stat_id") ?: ""
            val templateType = intent?.getStringExtra("key_template_type") ?: ""
            val templateEntrance = intent?.getStringExtra("key_template_entrance") ?: ""
            TransitionCallback.openTemplate(
                this,
                templateFrom,
                templateId,
                isVipTemplate,
                templateAction,
                statEventId,
                templateType,
                templateEntrance
            )
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            // The redeem page is stacked over home only for back presses by users who are still
            // not VIP.
            if(fromPlayAnim) {
                if (!AppSettings.isVip()) {
                    val redeemActivity = Intent(this@IapItemV1Activity, IapRedeemActivity::class.java)
                    redeemActivity.apply {
                        this.putExtra("entrance", "launch")
                        this.putExtra("channel", "retaining")
                        this.putExtra("is_from_iap_launch", true)
                    }
                    startActivity(redeemActivity)
                }
            }
        }
    }

    /**
     * Forwards the same edit or template extras that navigateAfterPurchase reads, or navi_home
     * when neither is set; showBackPlay only adds pro_type music.
     */
    fun openIapFeature(showBackPlay: Boolean) {
        val intentFeature: Intent
        if (intent?.getBooleanExtra("edit_activity", false) == true) {
            val editAction = intent?.getStringExtra("edit_action") ?: ""
            val editBackToHistory = intent?.getBooleanExtra("edit_back_to_history", true) ?: true
            val editFrom = intent?.getStringExtra("edit_from") ?: ""
            intentFeature = Intent(this, IapFeatureActivity::class.java).apply {
                if (showBackPlay) {
                    putExtra("pro_type", "music")
                }
                putExtra("edit_activity", true)
                putExtra("edit_action", editAction)
                putExtra("edit_from", editFrom)
                putExtra("edit_back_to_history", editBackToHistory)
            }
        } else if (intent?.getBooleanExtra("template_activity", false) == true) {
            val templateFrom =
                intent?.getStringExtra("key_template_from") ?: ""
            val templateId = intent?.getStringExtra("key_template_id")
            val templateAction =
                intent?.getStringExtra("key_template_action")
            val isVipTemplate =
                intent?.getBooleanExtra("key_is_vip_template", false)
                    ?: false
            val statEventId =
                intent?.getStringExtra("key_template_stat_id") ?: ""
            val templateType = intent?.getStringExtra("key_template_type") ?: ""
            val templateEntrance =
                intent?.getStringExtra("key_template_entrance") ?: ""
            intentFeature = Intent(this, IapFeatureActivity::class.java).apply {
                if (showBackPlay) {
                    putExtra("pro_type", "music")
                }
                putExtra("template_activity", true)
                putExtra("key_template_from", templateFrom)
                putExtra("key_template_id", templateId)
                putExtra("key_template_action", templateAction)
                putExtra("key_is_vip_template", isVipTemplate)
                putExtra("key_template_stat_id", statEventId)
                putExtra("key_template_type", templateType)
                putExtra("key_template_entrance", templateEntrance)
            }
        } else {
            intentFeature = Intent(this, IapFeatureActivity::class.java).apply {
                putExtra("navi_home", true)
                if (showBackPlay) {
                    putExtra("pro_type", "music")
                }
            }
        }
        startActivity(intentFeature)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If any player call throws, runCatching drops the exception, the remaining calls are
        // skipped and player keeps its reference instead of being nulled.
        runCatching {
            player?.let { exoPlayer ->
                exoPlayer.D(this)
                exoPlayer.d()
                exoPlayer.N()
                exoPlayer.a()
                exoPlayer.C()
                player = null
            }
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
