/*
 * A subscription screen. onCreate binds the layout and, depending on the user's plan, either shows
 * a tab bar that switches between two SubscriptionPlanController instances, shows only the music
 * one, shows only the general one, or closes. selectTab restyles the banner, icon, texts and
 * subscribe button for the chosen plan. The click handler serves feedback, a thank-you animation
 * and the store's subscription page for the first valid entitlement. Both controllers are lazy and
 * read binding, so nothing may touch them before onCreate assigns it.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.rating.FeedbackActivity
import com.synerix.android.purchase.PurchaseAgent
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.MusicEditBinding
import extensions.setDebouncedClickListener
import app.util.CommonUtils

class SubscriptionPlanActivity : IapBaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MusicEditBinding

    /**
     * Built on first use with false as the third argument; musicModel is the same controller class
     * built with true, and both share binding.
     */
    val presenter by lazy {
        SubscriptionPlanController(
            this,
            binding,
            false
        )
    }

    val musicModel by lazy {
        SubscriptionPlanController(this, binding, true)
    }

    /**
     * Returns early if the requested tab is already selected, because the selection flags are only
     * updated at the end. Controller visibility is not changed here.
     */
    fun selectTab(isMusicPlan: Boolean) {
        val remainDownloadText = binding.countText
        val availableCountText = binding.durationText
        val removeAdsTitle = binding.actionIcon
        val btnSub = binding.subtitleView
        val ivBanner = binding.ivBanner
        val tabTrackRoot = binding.track
        if (isMusicPlan) {
            if (tabTrackRoot.tabMusicPro.isSelected) {
                return
            }
            (ivBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "750:800"
                ivBanner.layoutParams = this
            }
            ivBanner.loadBannerImage(R.drawable.music_purchase_banner)
            removeAdsTitle.setImageResource(R.drawable.musicpro_purchase_icon_pro)
            availableCountText.text = getString(R.string.vidma_iap_access_to_music, "6000+")
            remainDownloadText.text = getString(R.string.vidma_satisfied_with_music)
            btnSub.setBackgroundResource(R.drawable.bg_btn_subs_music)
            btnSub.setTextColor(Color.BLACK)
        } else {
            if (tabTrackRoot.tabVidmaPro.isSelected) {
                return
            }
            (ivBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "1125:1446"
                ivBanner.layoutParams = this
            }
            ivBanner.loadBannerImage(R.drawable.iap_banner_launch)
            removeAdsTitle.setImageResource(R.drawable.purchase_vip_logo)
            availableCountText.text = getString(R.string.vidma_exclusive_pri)
            remainDownloadText.text = getString(R.string.vidma_satisfied_with_vidma)
            btnSub.setBackgroundResource(R.drawable.bg_btn_subs_vidma)
            btnSub.setTextColor(Color.WHITE)
        }
        tabTrackRoot.tabMusicPro.isSelected = isMusicPlan
        tabTrackRoot.tabVidmaPro.isSelected = !isMusicPlan
    }

    override fun shouldShowTrialOnly(): Boolean {
        return false
    }

    override fun onVipDialogResult(finish: Boolean) {
        // Only an entitlement that isValid() and has a positive expiry counts. If there is none,
        // or its product id is null or blank, FINISH is logged and the screen closes; otherwise it
        // stays open.
        val activeSub = PurchaseAgent.getSkuRepository().entitlements
            .filter { it.isValid() && it.expires_date_ms > 0 }
            .getOrNull(0)
        val sku = activeSub?.product_identifier
        if (sku.isNullOrBlank()) {
            CommonUtils.logError("IapActivity::SubPlan", PlanSectionProvider.FINISH)
            finish()
            return
        }
    }

    override fun getPlanName(params: Bundle?): String {
        m_2.j0("ve_vip_management_close")
        return ""
    }

    override fun getTrialStatus(params: Bundle?): String {
        return ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnFeedback -> {
                // TapEventType.FEEDBACK is passed as a Bundle callback whose invoke puts type
                // "feedback" into the parameters.
                m_2.l0("ve_vip_management_option_tap", TapEventType.FEEDBACK)
                startActivity(Intent(this, FeedbackActivity::class.java))
            }
            R.id.btnThanks -> {
                m_2.l0("ve_vip_management_option_tap", TapEventType.THANK)
                // Ignores taps while the animation plays so it is not restarted; bringToFront
                // lifts the Lottie view above its siblings first.
                if (!binding.lottieView.isAnimating) {
                    binding.lottieView.bringToFront()
                    binding.lottieView.playAnimation()
                }
            }
            R.id.tvManageSubscription -> {
                m_2.l0(
                    "ve_vip_management_option_tap",
                    TapEventType.MANAGE_SUBSCRIPTION
                )
                // Uses the same entitlement lookup as onVipDialogResult; without a usable product
                // id, the tap is only logged and ignored.
                val activeSub = PurchaseAgent.getSkuRepository().entitlements
                    .filter { it.isValid() && it.expires_date_ms > 0 }.getOrNull(0)
                val sku = activeSub?.product_identifier
                if (sku.isNullOrBlank()) {
                    CommonUtils.logError(
                        "IapActivity::SubPlan",
                        PlanSectionProvider.IGNORE_CLICK
                    )
                    return
                }
                // The store URL carries the product id and this app's package. startActivity
                // throws ActivityNotFoundException when no app handles ACTION_VIEW, and the catch
                // absorbs it.
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(
                            "https://play.google.com/store/account/subscriptions?" +
                                    "sku=${sku}&package=${packageName}"
                        )
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw under a transparent status bar: the translucent flag is cleared,
        // the window draws bar backgrounds, and the layout goes fullscreen.
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = android.R.color.transparent
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(color)
        // binding must be set here, before presenter or musicModel are first touched.
        DataBindingUtil.setContentView<MusicEditBinding>(this, R.layout.activity_subscription_plan)
            .let {
                binding = it
            }
        binding.toolbar.setNavigationOnClickListener(TimelineClickHandler(this, 9))
        binding.titleText.run {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            setOnClickListener(this@SubscriptionPlanActivity)
        }
        binding.subtitleView.setOnClickListener(this)
        binding.optionButton.setOnClickListener(this)
        binding.ivBanner.loadBannerImage(R.drawable.iap_banner_launch)

        // For VIP users, both controllers and the tab bar are used with the general tab
        // preselected. Music-pro users get only the music controller and style, free users only
        // the general one, and anyone else is finished.
        if (AppSettings.isVidmaPro()) {
            binding.track.tabVidmaPro.isSelected = true
            presenter.addLayoutListener()
            musicModel.addLayoutListener()
            musicModel.setViewVisible(false)
            binding.track.tabVidmaPro.setDebouncedClickListener(PlanToggleOffClickListener(this))
            binding.track.tabMusicPro.setDebouncedClickListener(PlanToggleOnClickListener(this))
        } else if (AppSettings.isMusicPro()) {
            binding.track.root.visibility = View.GONE
            musicModel.addLayoutListener()
            // The music tab is not selected yet, so selectTab(true) runs fully and then marks it
            // selected.
            selectTab(true)
        } else if (AppSettings.isFreeUser()) {
            presenter.addLayoutListener()
            binding.track.root.visibility = View.GONE
        } else {
            finish()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, AcknowledgeCallback(this, 2))
        initTabs()
    }

    /**
     * Shows the list of the tab that starts selected. With the tab bar shown (plan subscribers),
     * DEFAULT_TAB 0 is the general plan; otherwise the branch in onCreate has already chosen.
     */
    fun initTabs() {
        // When the bar is hidden, onCreate has already chosen the visible controller; going on
        // would create the unused lazy controller.
        if (binding.track.root.visibility != View.VISIBLE) {
            return
        }
        // With DEFAULT_TAB 0, presenter is shown and musicModel hidden. A non-zero value swaps
        // them but leaves the tabs' isSelected flags as onCreate set them.
        val isMusicPlan = DEFAULT_TAB != 0
        presenter.setViewVisible(!isMusicPlan)
        musicModel.setViewVisible(isMusicPlan)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
