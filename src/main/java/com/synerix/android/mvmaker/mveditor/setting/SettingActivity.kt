/*
 * Builds the settings screen: onCreate inflates the layout, wires each row to its click handler,
 * picks the shown language name from the device locale or a saved preference, and observes VIP,
 * subscription and promotion live data. The static helpers read purchase and promotion state and
 * toggle lazily inflated blocks through setVipBlockVisible, and the instance wrappers let handlers
 * call them on this activity. binding must be set in onCreate before any helper runs, since each
 * one dereferences it. handleSecretTap keeps its own tap-streak state in lastBackTapTime and
 * backTapCount.
 */
package com.synerix.android.mvmaker.mveditor.setting

import ad.TimelineUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import viewstub.ViewStubHolder as b_2
import app.reflect.setSafeClickListener
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.export.CheckedChangeHandler
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import com.synerix.android.purchase.PurchaseAgent
import com.google.common.base.m_2
import com.vidma.editor.R
import e4.DeviceOrientation
import kotlinx.coroutines.launch
import app.databinding.ActivitySettingBinding
import java.util.Locale

public class SettingActivity : BaseActivity() {
    public lateinit var binding: ActivitySettingBinding

    /**
     * Time of the first tap in the current streak; handleSecretTap updates it only when a new
     * streak starts.
     */
    public var lastBackTapTime: Long = 0
    /**
     * Taps counted in the current streak; the login dialog opens when it reaches exactly 5.
     */
    public var backTapCount: Int = 0
    public var devTapCount: Int = 0

    /** The latest changelog version read (0 until it is read). */
    public var secondaryCounter: Int = 0

    fun updateVipViews() = updateVipViews(this)

    fun updateSubscriptionPlan() = updateSubscriptionPlan(this)

    public companion object {
        const val ZERO = 0

        @JvmStatic
        fun openUrl(activity: SettingActivity, url: String) {
            // runCatching swallows any failure from startActivity, such as no app handling the
            // URI, so a bad or unhandled link leaves the screen as it is.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        fun updateVipViews(activity: SettingActivity) {
            // VIP users see a member center instead of an upgrade block; the two upgrade blocks
            // are hidden first so neither stays visible after the state flips.
            if (AppSettings.isVip()) {
                activity.setVipBlockVisible(activity.binding.promotionVip, false)
                activity.setVipBlockVisible(activity.binding.commonVip, false)
                if (PromotionEvents.getState() != PromotionPhase.FormalPromotionDay && PromotionEvents.getState() != PromotionPhase.VicePromotionDay) {
                    activity.setVipBlockVisible(activity.binding.vipCenterView, true)
                } else {
                    // On promotion days the promo center is shown and the top plane gets a 28 dp
                    // bottom margin; the normal center is not hidden here.
                    activity.setVipBlockVisible(activity.binding.promoVipCenterView, true)
                    val topPlane = activity.binding.vTopPlane
                    val params = topPlane.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = TimelineUtils.dpToPx(28f)
                    topPlane.layoutParams = params
                }
            } else {
                // Only blocks already inflated are hidden; setVipBlockVisible never inflates a
                // stub just to hide it.
                activity.setVipBlockVisible(activity.binding.vipCenterView, false)
                activity.setVipBlockVisible(activity.binding.promoVipCenterView, false)
                val state = PromotionEvents.getState()
                when (state) {
                    PromotionPhase.VicePromotionDay, PromotionPhase.FormalPromotionDay -> {
                        activity.setVipBlockVisible(activity.binding.promotionVip, true)
                        activity.setVipBlockVisible(activity.binding.commonVip, false)
                        (activity.binding.promotionVip.d as View?)?.findViewById<TextView?>(R.id.tvUnlock)?.text =
                            activity.getString(R.string.vidma_promo_special_offer)
                        val topPlane = activity.binding.vTopPlane
                        val params = topPlane.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = TimelineUtils.dpToPx(28f)
                        topPlane.layoutParams = params
                    }
                    else -> {
                        activity.setVipBlockVisible(activity.binding.commonVip, true)
                        activity.setVipBlockVisible(activity.binding.promotionVip, false)
                        (activity.binding.commonVip.d as View?)?.findViewById<TextView?>(R.id.tvUnlock)?.text =
                            activity.getString(
                                R.string.vidma_access_stun_effects,
                                "500+"
                            )
                        (activity.binding.commonVip.d as View?)?.findViewById<TextView?>(
                            R.id.tvGoAction
                        )?.isVisible = true
                    }
                }
            }
        }

        @JvmStatic
        fun updateSubscriptionPlan(activity: SettingActivity) {
            // A lifetime purchase is an entitlement with no expiry (0) whose id contains
            // "premium"; for example id "Premium_Lifetime" with expiry 0 hides the plan row.
            val hasLifetime = PurchaseAgent.getSkuRepository().entitlements.any {
                it.expires_date_ms == 0L && it.entitlement_id?.contains("premium", ignoreCase = true) == true
            }

            val hasValidSubscription = PurchaseAgent.getSkuRepository().entitlements.any {
                // The id check uses == false, so an entitlement with a null id yields null here
                // and is not counted as a valid subscription.
                it.isValid() && it.expires_date_ms > 0 && it.entitlement_id?.contains("ad_removal", ignoreCase = true) == false
            }

            when {
                // Order matters: lifetime hides the row even if isSubscribed(true) is also true.
                hasLifetime ->
                    activity.binding.cLSubscriptionPlan.isVisible = false
                AppSettings.isSubscribed(true) ->
                    activity.binding.cLSubscriptionPlan.isVisible = true
                else ->
                    activity.binding.cLSubscriptionPlan.isVisible = hasValidSubscription
            }

            // The listener is reattached on every call with the current hasValidSubscription,
            // including when the row is hidden.
            activity.binding.cLSubscriptionPlan.setOnClickListener(VipManagementClickListener(hasValidSubscription, activity))
        }
    }

    fun handleSecretTap() {
        val currentTime = System.currentTimeMillis()
        // All five taps must fall within 3000 ms of the streak's first tap, because
        // lastBackTapTime is not moved on later taps; a sixth or later tap in the same window does
        // nothing.
        if (currentTime - lastBackTapTime > 3000) {
            backTapCount = 1
            lastBackTapTime = currentTime
        } else {
            backTapCount++

            if (backTapCount == 5) {
                val fragmentManager = supportFragmentManager
                val existingFragment = fragmentManager.findFragmentByTag("LoginFragment")

                // The tag lookup keeps repeated streaks from stacking a second login dialog on top
                // of one already shown.
                if (existingFragment == null) {
                    val devLoginFragment = LoginFragment()
                    devLoginFragment.show(fragmentManager, "LoginFragment")
                }
            }
        }
    }

    fun setVipBlockVisible(
        viewStub: b_2,
        visible: Boolean
    ) {
        // Read before inflating, so a null root means the stub has not been inflated yet.
        val root = viewStub.d as View?
        if (visible) {
            if (root != null) {
                root.isVisible = true
            } else {
                (viewStub.b as ViewStub?)?.inflate()
            }
            (viewStub.d as View?)?.setSafeClickListener(ProUpgradeClickAction(this))
        } else {
            root?.isVisible = false
        }
    }


    /** Called when the activity is first created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind a transparent status bar; the insets listener set on ivBack
        // below is what keeps the back button clear of it.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = resources.getColor(android.R.color.transparent)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.ivBack.setSafeClickListener(SettingFinishClickHandler(this))
        binding.tvValue.text = "2.17.0"
        binding.cLLegal.setSafeClickListener(LegalTermsClickHandler(this))
        binding.cLHouseAd.setSafeClickListener(HouseFamilyClickHandler(this))
        binding.cLLanguage.setSafeClickListener(LanguagePickerOpenHandler(this))

        // Fallback label when no entry matches the locale or the locale is null.
        var lang = "English"
        val locale = Locale.getDefault()
        if (locale != null) {
            // Match the language first; the country must match too unless the entry has none
            for (language in LanguagePickerActivity.languages.value) {
                if (language.language.equals(locale.language, ignoreCase = true)) {
                    val countryCode = language.country
                    if (!countryCode.isBlank() && !countryCode.equals(locale.country, ignoreCase = true)) {
                        // An entry whose country differs can still match through extraCountry;
                        // e.g. locale zh_TW matches an entry with language zh, country CN and
                        // extraCountry TW, but not one with extraCountry HK.
                        if (!language.extraCountry.equals(locale.country, ignoreCase = true)) {
                            continue
                        }
                    }
                    lang = language.langText
                    break
                }
            }
        }

        // A language saved in preferences overrides the locale-based guess, which is only the
        // default.
        val g = AppPrefs.getString("in_app_language", lang)
        binding.tvTitle.text = g

        binding.cLUpdateLog.setSafeClickListener(ChangelogClickHandler(this))

        binding.cLRate.setSafeClickListener(RateUsClickHandler(this))

        binding.cLFeedback.setSafeClickListener(FeedbackClickHandler(this))

        binding.cLFollowUs.setSafeClickListener(FollowUsClickHandler(this))

        binding.ivYoutube.setSafeClickListener(YoutubeLinkClickAction(this))

        binding.ivTiktok.setSafeClickListener(TiktokLinkClickAction(this))

        binding.ivIns.setSafeClickListener(InstagramLinkClickAction(this))

        binding.ivDiscord.setSafeClickListener(DiscordLinkClickAction(this))

        binding.ivIcon6.setOnClickListener(SettingClickListener(this, 0))
        binding.tvSubtitle.setOnClickListener(SettingClickListener(this, 1))

        val landscape =
            DeviceOrientation.getCurrentOrientation(this) == 2
        // With no stored value the switch defaults to on in portrait and off when
        // getCurrentOrientation returns 2; the state is set before the listener is attached so it
        // does not fire for the initial value.
        binding.switchEnable.isChecked = AppPrefs.getBoolean("Video Optimization", !landscape)
        binding.switchEnable.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                3
            )
        )
        binding.clTransition.setOnClickListener(SettingClickListener(this, 2))
        binding.clHeader.setOnClickListener(SettingClickListener(this, 3))

        binding.cLRedeemCode.setSafeClickListener(RedeemCodeDialogClickAction(this))

        // Each observer is bound to this activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        AppSettings.vipLiveData.observe(this, CallbackWrapper(16, SettingRefreshOnToggle(this)))
        AppSettings.subscriptionLiveData.observe(this, CallbackWrapper(16, SettingUpdateCallback(this)))
        AppSettings.promotionLiveData.observe(this, CallbackWrapper(16, SettingRefreshOnSwitch(this)))

        // showChangelogTip runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            showChangelogTip()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack, AcknowledgeCallback(this, 6))

        m_2.l0("ve_1_7_setting_show", SettingAnalyticsAction.vipStatusAction)
    }
}
