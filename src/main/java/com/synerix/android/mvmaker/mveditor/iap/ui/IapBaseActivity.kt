/*
 * Base for the purchase screens: it turns a product id into a Play billing purchase flow and
 * records analytics events around showing, clicking and closing the screen. launchBillingFlow
 * checks the network and the billing connection first. It then either starts the flow for a
 * product already in VipProductConfig.pendingItems, or shows progressDialog and queries the
 * product's details. Shared state links the steps: updateVipState sets the entry flags that finish
 * reads, selectedSkuDetails and isPurchaseLaunched are set when a flow starts, and onDestroy
 * detaches the listeners of any outstanding queries. onCreate also counts promotion showings and
 * picks the promotion products to look up.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.ProgressDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.WebActivity
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.iap.PurchaseParamReader
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.purchase.billing.PlayStoreBilling
import com.synerix.android.purchase.billing.PlayStoreConnectManager
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.network.NetworkClientHolder
import com.google.common.base.m_2
import com.vidma.editor.R
import app.util.CommonUtils
import dialog.GooglePayUnavailableDialog
import kotlinx.coroutines.launch
import app.util2.AppHelper as PromotionState

/**
 * Subclasses supply the per-screen event names through the PurchaseParamReader getters; the
 * defaults return "", which every caller here treats as "no extra event".
 */
abstract class IapBaseActivity : BaseActivity(), PurchaseParamReader {
    companion object {
        /**
         * Each banner helper delegates here; the View overload of setBannerDrawable is the
         * exception and sets a background instead. Kotlin picks the overload by the argument's
         * static type, so an ImageView typed as View gets a background, not an image.
         */
        fun loadImage(imageView: ImageView, resId: Int) {
            ViewUtils.loadImage(imageView, resId)
        }

        /** loadImage under the names the banners call. */
        fun loadBannerImage(imageView: ImageView, resId: Int) = loadImage(imageView, resId)

        fun setBannerDrawable(imageView: ImageView, resId: Int) = loadImage(imageView, resId)

        /**
         * A banner that is a layout (fragment_iap_30_off's ivBanner is a RelativeLayout holding
         * the banner's texts): the drawable (a *_bg picture) becomes its background.
         */
        fun setBannerDrawable(banner: android.view.View, resId: Int) = banner.setBackgroundResource(resId)

        const val NONE = 0
        /**
         * Kept in the companion, so it is shared by every instance of every subclass. The
         * 30-second restore throttle in queryPurchases therefore holds across screens, not just
         * within one.
         */
        var lastQueryTime = 0L
    }

    /** loadBannerImage as an extension the subclasses call on the banner view. */
    fun ImageView.loadBannerImage(resId: Int) = loadImage(this, resId)

    /**
     * Exposed as a plain field; it is written only by the final onResume and onPause below.
     */
    @JvmField
    var resumed = false
    /**
     * Set true only when a flow is started for a product found in pendingItems; finishPurchase
     * clears it.
     */
    var isPurchaseLaunched = false
    var isProcessing = false
    /**
     * onSubscribeClick buys this product, and launchBillingFlow replaces it with whatever product
     * it launches.
     */
    var selectedSkuDetails: SkuDetails? = null
    /**
     * These act as latches: each is set the first time updateVipState logs a show event for that
     * variant. finish then logs one close event for each latch that is set.
     */
    var isVidmaProEntry = false
    var isMusicProEntry = false
    /**
     * Always the opposite of the last updateButton passed to updateVipState; it chooses the "ID"
     * that fillAnalyticsBundle writes.
     */
    var isVidmaPro = true
    /**
     * Set at the start of every launchBillingFlow call, even when the network or billing check
     * then returns early; billingRequested exposes it read-only.
     */
    var isPurchaseRequested = false
    var isIapReady = false
    val billingRequested: Boolean get() = isPurchaseRequested

    /**
     * The first read fixes the value, so every later startDiscountCountdown on this screen reuses
     * that same start time for new-user and VIP promotions.
     */
    val discountCountdownMillis by lazy {
        System.currentTimeMillis()
    }

    /**
     * Created on first use and bound to this activity; finishPurchase and queryPurchases share
     * this one instance.
     */
    val progressDialog by lazy {
        ProgressDialog(this, R.style.CustomDialog)
    }
    /**
     * Installed as the billing manager's uiState each time launchBillingFlow gets past its checks.
     */
    val purchaseListener = VipAnalytics(this)
    /**
     * The newest query started by launchBillingFlow; a newer query detaches this one's listener
     * before replacing it.
     */
    var billingRequest: SkuDetailsQuery? = null
    /**
     * Nothing here assigns it except through the two aliases below; onDestroy detaches its
     * listener.
     */
    var pendingBillingRequest: SkuDetailsQuery? = null
    /** pendingBillingRequest under the name the reward offer uses. */
    var skuDetailsQuery: SkuDetailsQuery?
        get() = pendingBillingRequest
        set(value) {
            pendingBillingRequest = value
        }
    /** pendingBillingRequest under the name the promo screens use. */
    var purchaseRequest: SkuDetailsQuery?
        get() = pendingBillingRequest
        set(value) {
            pendingBillingRequest = value
        }

    /**
     * Each launcher is built on first access by the given object, which is cast to the initializer
     * type that lazy expects.
     */
    @Suppress("UNCHECKED_CAST") val discountLauncher by lazy(DiscountShowLauncher(this) as () -> ActivityResultLauncher<Intent>)
    @Suppress("UNCHECKED_CAST") val retainLauncher by lazy(RetainShowLauncher(this) as () -> ActivityResultLauncher<Intent>)

    /**
     * true selects the music variant. For example, calling with true sets isVidmaPro false and
     * logs a show once. Calling with true again logs nothing, and a later call with false logs one
     * more show, for the vidma variant.
     */
    open fun updateVipState(updateButton: Boolean, shouldLog: Boolean) {
        isVidmaPro = !updateButton
        if (updateButton && !isMusicProEntry) {
            isMusicProEntry = true
            logVipShow()
        }
        if (!updateButton && !isVidmaProEntry) {
            isVidmaProEntry = true
            logVipShow()
        }
    }

    /**
     * Every concrete screen must implement this.
     */
    abstract fun onVipDialogResult(isSubscribed: Boolean)

    open fun onPurchaseResult(isSubscribed: Boolean) {}

    open fun onVidmaVipChanged(isVip: Boolean) {}

    open fun onExportVipChanged(isVip: Boolean) {}

    open fun onPromotionChanged(isMusicPro: Boolean) {}

    /**
     * Each of these readers returns "", and the isNullOrBlank checks in finish, launchBillingFlow
     * and logVipShow treat that as no per-screen event. A subclass overrides a reader only to add
     * one.
     */
    override fun getPurchaseSource(bundle: Bundle?): String? = ""

    override fun getProductId(bundle: Bundle?): String? = ""

    override fun getTrialStatus(bundle: Bundle?): String? = ""

    override fun getEntitlementType(bundle: Bundle?): String? = ""

    override fun getExtraEvent(bundle: Bundle?): String? = ""

    override fun getPlanName(bundle: Bundle?): String? = ""

    /**
     * A single bundle serves both close events; its "ID" is overwritten between them. When both
     * latches are set, two ve_vip_all_close events are sent, first with vidmapro and then with
     * musicpro. super.finish runs last, after the events are passed on.
     */
    override fun finish() {
        val bundle = Bundle()
        fillAnalyticsBundle(bundle)
        if (isVidmaProEntry) {
            bundle.putString("ID", "vidmapro")
            m_2.k0("ve_vip_all_close", bundle)
            val action = getTrialStatus(bundle)
            if (!action.isNullOrBlank()) {
                m_2.k0(action, bundle)
            }
        }
        if (isMusicProEntry) {
            bundle.putString("ID", "musicpro")
            m_2.k0("ve_vip_all_close", bundle)
            val action = getTrialStatus(bundle)
            if (!action.isNullOrBlank()) {
                m_2.k0(action, bundle)
            }
        }
        super.finish()
    }

    /**
     * false only on IapAIActivity; canShowRetain follows this unless it is overridden.
     */
    open fun canShowDiscount(): Boolean = this !is IapAIActivity

    open fun shouldShowPromotion(): Boolean = false

    open fun onBillingReady() {}

    open fun onPrepareBilling() {}

    open fun onBillingError() {}

    open fun onSkipped() {}

    open fun getChannel(): String = ""

    /** The screen's name in analytics. */
    open fun getPopupName(): String = ""

    open fun shouldShowTrialOnly(): Boolean = true

    /** The discount screen bought the promotion: this screen's job is done. */
    fun onPromotionPurchased() {
        // The result is set before finish so the launching screen receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    /** The retain offer was turned down: the user leaves the purchase screen. */
    fun onPurchaseCancelled() {
        finish()
    }

    // The purchase result as the billing callback (app.dispatch.DispatchRunnable kind 11) reports it.

    /** fillAnalyticsBundle under the billing callback's name. */
    fun fillEventParams(bundle: Bundle, skuDetails: SkuDetails?) = fillAnalyticsBundle(bundle, skuDetails)

    /** The screen's own purchase-success event (getProductId; blank: none). */
    fun successEventName(bundle: Bundle?): String = getProductId(bundle) ?: ""

    /** The screen's own purchase-cancel event (getTrialStatus; blank: none). */
    fun cancelEventName(bundle: Bundle?): String = getTrialStatus(bundle) ?: ""

    /** The purchase flow ended in a purchase: no flow is pending and the wait dialog goes. */
    fun finishPurchase() {
        // Only the flag and the dialog are reset; selectedSkuDetails keeps the product that was
        // bought.
        isPurchaseLaunched = false
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /** Whether a cancelled purchase may be answered with the retain offer (as the discount countdown: not on the AI screen). */
    open fun canShowRetain(): Boolean = canShowDiscount()

    /** Set once the retain offer was shown on this screen; it is shown once. */
    @JvmField var retainShown = false

    /** The subscribe button: buys the plan selected on the screen (none selected: nothing). */
    open fun onSubscribeClick() {
        // With nothing selected, it returns before any network check or event.
        val sku = selectedSkuDetails?.sku ?: return
        startPurchase(sku)
    }

    /** launchBillingFlow under the name the purchase buttons call. */
    fun startPurchase(productId: String) = launchBillingFlow(productId)

    /**
     * The steps run in a fixed order. First the network check, which toasts and returns when
     * offline. Next the billing availability check, which shows a dialog and returns. Then a
     * launch for a product already known, with click events. Otherwise a details query is started
     * with the progress dialog shown.
     */
    fun launchBillingFlow(productId: String) {
        isPurchaseRequested = true
        val manager = coil.request.p_2.c().getSystemService("connectivity") as ConnectivityManager
        // API 29 and above inspect the transports of the active network; older versions rely on
        // activeNetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= 29) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Only cellular, Wi-Fi or Ethernet count as a usable connection
            if (networkCapabilities == null ||
                !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                // The toast ends the attempt, but isPurchaseRequested stays true.
                Toast.makeText(
                    this,
                    getString(R.string.vidma_no_network_tips),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                Toast.makeText(
                    this,
                    getString(R.string.vidma_no_network_tips),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        // This check runs after the network check. Any connectionState other than 0, or a null
        // purchaseApi, blocks the purchase.
        if ((PurchaseAgent.billingClientFactory.value as PlayStoreConnectManager).connectionState.value != 0 || NetworkClientHolder.purchaseApi == null) {
            if (CommonUtils.isLevelEnabled(2)) {
                val message = "billing service unavailable, show warning and return"
                Log.v("IapActivity::", message)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("IapActivity::", message)
                }
            }
            // The dialog's content is inflated here, and its OK view, if present, gets a
            // TimelineClickHandler that holds the dialog.
            val googlePayUnavailableDialog = GooglePayUnavailableDialog(this, R.style.CustomDialog)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.dialog_google_pay_unavailable, null)
            googlePayUnavailableDialog.setContentView(inflate)
            val textView = inflate.findViewById<View>(R.id.tvOK)
            textView?.setOnClickListener(TimelineClickHandler(googlePayUnavailableDialog, 18))
            googlePayUnavailableDialog.show()
            return
        }
        // This is assigned before the flow starts, so the billing manager holds this screen's
        // VipAnalytics when the purchase begins.
        PurchaseAgent.billingManager?.uiState = purchaseListener
        // A linear scan in which the first product whose sku matches wins; any later duplicates
        // are ignored.
        for (skuDetails in VipProductConfig.pendingItems) {
            if (productId.contentEquals(skuDetails.getSku())) {
                if (CommonUtils.isLevelEnabled(2)) {
                    val message = "launchBillingFlow, $productId"
                    Log.v("IapActivity::", message)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("IapActivity::", message)
                    }
                }
                isPurchaseLaunched = true
                selectedSkuDetails = skuDetails

                // With a null billingManager no flow starts, yet isPurchaseLaunched,
                // selectedSkuDetails and the click events are still set.
                PurchaseAgent.billingManager?.let { PlayStoreBilling.launchPurchaseFlow(it, this, skuDetails) }
                val bundle = Bundle()
                fillAnalyticsBundle(bundle, skuDetails)
                m_2.k0("ve_vip_all_click", bundle)
                if (AppSettings.isPushEnabled) {
                    m_2.l0(
                        "ve_1_13_push_vip_all_click",
                        VipTypeEventBuilder(productId)
                    )
                }
                // getEntitlementType provides the screen's own click event; when it is blank, only
                // the shared events are sent.
                val action = getEntitlementType(bundle)
                if (!action.isNullOrBlank()) {
                    m_2.k0(action, bundle)
                }
                return
            }
        }
        if (CommonUtils.isLevelEnabled(2)) {
            val message = "launchBillingFlow, skuDetail($productId) not found, query now..."
            Log.v("IapActivity::", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("IapActivity::", message)
            }
        }
        // The dialog stays up while the query runs, until something dismisses it, such as
        // finishPurchase.
        progressDialog.show()

        val listener = SkuDetailsQueryListener(this, productId)
        val skuDetailsQuery =
            SkuDetailsQuery(
                com.google.common.collect.f0_2.Z(
                    productId
                ), listener
            )
        // Detaching the previous query's listener means that if that earlier query answers later,
        // its result no longer reaches this screen. Only the query for the latest productId
        // reports back.
        var skuDetailsQuery2 = billingRequest
        if (skuDetailsQuery2 != null) {
            skuDetailsQuery2.listener = null
        }
        billingRequest = skuDetailsQuery
        PurchaseAgent.querySkuDetails(skuDetailsQuery)
    }

    /**
     * musicPro holds when the settings say so or the intent sets prefer_music_pro. updateVipState
     * then logs the first show event. The promotion block runs only on a fresh start (null
     * bundle), so a recreated activity does not count a second showing.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val musicPro = AppSettings.isMusicPro() || intent.getBooleanExtra("prefer_music_pro", false)
        updateVipState(musicPro, false)
        if (bundle == null && !PromotionState.isPromotionCountdownActive() && shouldShowPromotion()) {
            // The counter is incremented and saved as general_times before the products are
            // chosen.
            PromotionSkuHelper.generalTimes++
            val editor = PromotionSkuHelper.promotionPrefs.edit()
            editor.putInt("general_times", PromotionSkuHelper.generalTimes)
            editor.apply()
            val skus = LinkedHashSet<String>()
            // A new-user promotion picks a 40 percent product, a VIP promotion picks a 50 percent
            // product, and anything else picks the base product; lifetime settings choose the
            // lifetime name. For example, when the settings are not lifetime and only the VIP
            // promotion applies, the result is yearly_editor_app_vip_50_off.
            val sku = if (PromotionSkuHelper.isNewUserPromotion()) {
                if (AppSettings.isLifetime()) {
                    "lifetime_editor_app_vip_in_40_off"
                } else {
                    "yearly_editor_app_vip_40_off"
                }
            } else if (PromotionSkuHelper.isVipPromotion()) {
                if (AppSettings.isLifetime()) {
                    "lifetime_editor_app_vip_in_50_off"
                } else {
                    "yearly_editor_app_vip_50_off"
                }
            } else {
                if (AppSettings.isLifetime()) {
                    "lifetime_editor_app_vip"
                } else {
                    "yearly_editor_app_vip_newuser"
                }
            }
            // Only products not already in pendingItems are added. The LinkedHashSet drops
            // repeats: in the fallback branch, sku equals originalSku, so that name is added once.
            if (VipProductConfig.pendingItems.none { it.getSku() == sku }) {
                skus.add(sku)
            }
            val defaultSku = if (AppSettings.isLifetime()) {
                "lifetime_editor_app_vip_in"
            } else {
                "yearly_editor_app_vip_original"
            }
            if (VipProductConfig.pendingItems.none { it.getSku() == defaultSku }) {
                skus.add(defaultSku)
            }
            val originalSku = if (AppSettings.isLifetime()) {
                "lifetime_editor_app_vip"
            } else {
                "yearly_editor_app_vip_newuser"
            }
            if (VipProductConfig.pendingItems.none { it.getSku() == originalSku }) {
                skus.add(originalSku)
            }
            // The set is empty when all chosen products are already known, and then no query
            // object is built.
            if (skus.isNotEmpty()) {
                SkuDetailsQuery(skus, com.google.common.reflect.i_2(2))
            }
            if (PromotionSkuHelper.shouldShowPromotion()) {
                // RetainWaitCoroutine runs once the lifecycle reaches CREATED, and only when the
                // helper still reports a promotion to show.
                lifecycleScope.launchWhenCreated(RetainWaitCoroutine(this))
            }
        }
    }

    /**
     * Both listeners are cleared and the references dropped, so neither query keeps this destroyed
     * screen's listener.
     */
    override fun onDestroy() {
        var skuDetailsQuery = pendingBillingRequest
        if (skuDetailsQuery != null) {
            skuDetailsQuery.listener = null
        }
        pendingBillingRequest = null
        skuDetailsQuery = billingRequest
        if (skuDetailsQuery != null) {
            skuDetailsQuery.listener = null
        }
        billingRequest = null
        super.onDestroy()
    }

    /**
     * The common keys are always written. channel falls back to getChannel when the intent has no
     * extra. "option" is added only when a product is given, and it is derived from the product's
     * type, period, trial and sku.
     */
    fun fillAnalyticsBundle(bundle: Bundle, skuDetails: SkuDetails? = null) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", intent?.getStringExtra("entrance"))
        bundle.putString("type", intent?.getStringExtra("type"))
        bundle.putString("from", AppSettings.getSource())
        bundle.putString("ID", if (isVidmaPro) "vidmapro" else "musicpro")
        var channel = intent?.getStringExtra("channel")
        if (channel == null) {
            channel = getChannel()
        }
        bundle.putString("channel", channel)
        if (skuDetails != null) {
            bundle.putString("vip_type", skuDetails.getSku())
            // For one-time products, substrings are tested in order, so a sku containing both
            // "lifetime" and "month" yields "lifetime".
            val option: String = if (skuDetails.getType() == "inapp") {
                if (skuDetails.getSku().contains("lifetime", ignoreCase = true)) {
                    "lifetime"
                } else if (skuDetails.getSku().contains("watermark", ignoreCase = true)) {
                    "nowatermark"
                } else if (skuDetails.getSku().contains("month", ignoreCase = true)) {
                    "month"
                } else if (skuDetails.getSku().contains("yearly", ignoreCase = true)) {
                    "year"
                } else {
                    "unexpected_" + skuDetails.getSku()
                }
            } else {
                // Subscriptions branch on the billing period; any period other than week, month or
                // year yields "unexpected_" plus the sku.
                val period = skuDetails.subscriptionPeriod
                when (period) {
                    "P1W" -> {
                        if (skuDetails.freeTrialPeriod.isBlank()) {
                            "week"
                        } else {
                            "week_try"
                        }
                    }
                    "P1M" -> {
                        // "withads" wins over the trial check: a monthly withads sku with a trial
                        // still yields "month_withads".
                        if (skuDetails.getSku().contains("withads", ignoreCase = true)) {
                            "month_withads"
                        } else if (skuDetails.freeTrialPeriod.isBlank()) {
                            "month"
                        } else {
                            "month_try"
                        }
                    }
                    "P1Y" -> {
                        // A trial is checked before the sku names. For example,
                        // yearly_editor_app_vip_40_off with trial "P3D" gives "40off_year_try",
                        // and the same sku with a blank trial gives "40off_year".
                        when {
                            !skuDetails.freeTrialPeriod.isBlank() -> {
                                when (skuDetails.getSku()) {
                                    "yearly_editor_app_vip_newuser" -> "30off_year_try"
                                    "yearly_editor_app_vip_40_off" -> "40off_year_try"
                                    "yearly_editor_app_vip_50_off" -> "50off_year_try"
                                    else -> "year_try"
                                }
                            }
                            skuDetails.getSku() == "yearly_editor_app_vip_newuser" -> "30off_year"
                            skuDetails.getSku() == "yearly_editor_app_vip_40_off" -> "40off_year"
                            skuDetails.getSku() == "yearly_editor_app_vip_50_off" -> "50off_year"
                            else -> "year"
                        }
                    }
                    else -> {
                        "unexpected_" + skuDetails.getSku()
                    }
                }
            }
            bundle.putString("option", option)
        }
    }

    /** fillAnalyticsBundle with a product, under the names the event loggers call. */
    fun putSkuDetails(bundle: Bundle, skuDetails: SkuDetails?) = fillAnalyticsBundle(bundle, skuDetails)

    fun putSkuDetailsParams(bundle: Bundle, skuDetails: SkuDetails?) = fillAnalyticsBundle(bundle, skuDetails)

    fun putSkuEventParams(bundle: Bundle, skuDetails: SkuDetails?) = fillAnalyticsBundle(bundle, skuDetails)

    /**
     * fillAnalyticsBundle runs without a product, so the show events carry no "option";
     * getExtraEvent may add a per-screen event.
     */
    fun logVipShow() {
        val bundle = Bundle()
        fillAnalyticsBundle(bundle)
        m_2.k0("ve_vip_all_show", bundle)
        if (AppSettings.isPushEnabled) {
            m_2.j0("ve_1_13_push_vip_all_show")
        }
        val action = getExtraEvent(bundle)
        if (!action.isNullOrBlank()) {
            m_2.k0(action, bundle)
        }
    }

    /**
     * A restore is requested at most once per 30000 ms across all screens. The dialog and
     * RestoreFinishToastCoroutine still run on every call, including when the restore was skipped.
     */
    fun queryPurchases() {
        val now = System.currentTimeMillis()
        if (now - lastQueryTime > 30000) {
            lastQueryTime = now
            PurchaseAgent.billingManager?.restorePurchases()
        }
        val dialog = progressDialog
        if (!dialog.isShowing) {
            // An exception from show is dropped, so the coroutine below still starts.
            runCatching {
                dialog.show()
            }
        }
        lifecycleScope.launch(block = RestoreFinishToastCoroutine(this))
    }

    /**
     * Five LiveData sources are observed with this activity as lifecycle owner, so the observers
     * stop with it. Each callback is wrapped in CallbackWrapper with the same first argument. The
     * subclass decides when to call this.
     */
    fun observeLiveData() {
        AppSettings.musicVipLiveData.observe(
            this,
            CallbackWrapper(13, ProductResultCallbackA(this))
        )
        AppSettings.vipStateLiveData.observe(
            this,
            CallbackWrapper(13, ProductResultCallbackE(this))
        )
        AppSettings.promotionLiveData.observe(
            this,
            CallbackWrapper(13, ProductResultCallbackD(this))
        )
        AppSettings.vidmaVipLiveData.observe(
            this,
            CallbackWrapper(13, ProductResultCallbackB(this))
        )
        AppSettings.exportVipLiveData.observe(
            this,
            CallbackWrapper(13, ProductResultCallbackC(this))
        )
    }

    /**
     * On lifetime settings, a discount window is kept. With no stored timestamp, the default of
     * now gives a diff near 0, so that time is stored and the discount opens. The window spans 0
     * to 86400000 ms. A diff of 90000000 ms, or a negative diff, opens nothing. On other settings
     * the export screen opens every time.
     */
    fun openDiscountOrExport() {
        val entrance = intent?.getStringExtra("entrance")
        val type = intent?.getStringExtra("type")
        if (AppSettings.isLifetime()) {
            val now = AppPrefs.getLong("discount_countdown_timestamp", System.currentTimeMillis())
            val diff = System.currentTimeMillis() - now
            if (0 <= diff && diff < 86400001L) {
                AppPrefs.putLong("discount_countdown_timestamp", now)
                val intent = Intent(this, IapDiscountActivity::class.java).apply {
                    putExtra("discount_countdown_timestamp", now)
                    putExtra("entrance", entrance)
                    putExtra("type", type)
                    putExtra("channel", "retaining")
                    putExtra("export", true)
                }
                retainLauncher.launch(intent)
            }
        } else {
            // Passed on as is_from_iap_launch; it is true only on IapItemV1Activity.
            val isLaunchedFromIAP = this is IapItemV1Activity
            val intent =
                Intent(this, IapExportActivity::class.java)
                    .putExtra("entrance", entrance)
                    .putExtra("type", type)
                    .putExtra("channel", "retaining")
            intent.putExtra("is_from_iap_launch", isLaunchedFromIAP)
            retainLauncher.launch(intent)
        }
    }

    /**
     * Nothing opens when the discount is not allowed or any of the three promotion products is
     * null.
     */
    fun startDiscountCountdown() {
        if (!canShowDiscount()) {
            return
        }
        val (sku1, sku2, sku3) = PromotionSkuHelper.getPromotionSkus()
        if (sku1 == null || sku2 == null || sku3 == null) {
            return
        }
        // Promotions reuse the lazy start time fixed on first use, so the countdown does not
        // restart each time; otherwise each opening starts from the current time.
        val currentTime = if (PromotionSkuHelper.isNewUserPromotion()
            || PromotionSkuHelper.isVipPromotion()
        ) {
            discountCountdownMillis
        } else {
            System.currentTimeMillis()
        }
        val entrance = intent?.getStringExtra("entrance")
        val type = intent?.getStringExtra("type")
        val intent = Intent(this, IapDiscountActivity::class.java)
            .putExtra("discount_countdown_timestamp", currentTime)
            .putExtra("entrance", entrance)
            .putExtra("type", type)
        discountLauncher.launch(intent)
    }

    /**
     * Opens WebActivity with the policy page and a localized title.
     */
    fun openPrivacyPolicy() {
        val intent = Intent(this, WebActivity::class.java)
            .putExtra("extra_web_url", "https://docs.app.example/terms/privacy_policy/privacy_policy.html")
            .putExtra("extra_web_title", getString(R.string.privacy_policy))
        startActivity(intent)
    }

    /**
     * Opens WebActivity with the terms page and a localized title.
     */
    fun openTermsOfUse() {
        val intent = Intent(this, WebActivity::class.java)
            .putExtra("extra_web_url", "https://docs.app.example/terms/terms_of_use/terms_of_use.html")
            .putExtra("extra_web_title", getString(R.string.vidma_terms_of_use))
        startActivity(intent)
    }

    /**
     * Final so subclasses cannot skip keeping resumed in step with the lifecycle.
     */
    final override fun onPause() {
        super.onPause()

        // This is cleared after super.onPause, so while the superclass pauses, resumed still reads
        // true.
        resumed = false
    }

    /**
     * Also final; resumed becomes true only after the superclass has resumed.
     */
    final override fun onResume() {
        super.onResume()

        resumed = true
    }
}
