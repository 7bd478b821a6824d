/*
 * A purchase screen that picks its purchase fragment and its parameter source from isVidmaPro and
 * the VIP state. Callbacks from the base activity (purchase results, VIP changes, promotion
 * changes) decide whether to close the screen and, when a purchase was requested, open
 * IapFeatureActivity. Purchase parameters come from the lazily built PurchaseParamReader when
 * isVidmaPro is true, and from fallbackIapDelegate otherwise. onCreate sets up an edge-to-edge
 * window, then calls onBillingError when a promotion countdown is active; for isVidmaPro that adds
 * a pulsing discount tag with a countdown and sets defaultDiscountState. updateVipState then shows
 * or hides that tag and swaps the music or new-user fragment into flContainer.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import promotion.PromotionConfig as FallbackIapDelegate
import ad.TimelineUtils
import app.reflect.setClickAction
import app.util.CommonUtils
import app.util2.AppHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.iap.PurchaseParamReader
import com.synerix.android.mvmaker.mveditor.iap.music.MusicPurchaseFragment
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionLifecycleObserver
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BaseIapFragment as IapBaseFragment
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ActivityIapCompatBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own click listener: onCreate registers it on views, and onClick dispatches
 * by view id.
 */
class IapCompatActivity : IapBaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityIapCompatBinding

    /**
     * Always true, so canShowDiscount always reports that a discount may be shown.
     */
    val discountEnabled = true

    val promotionEvents = PromotionEvents

    /**
     * Built on first use, which happens when updateVipState runs for a non-VIP user.
     */
    private val newUserFragment: Lazy<IapBaseFragment> =
        lazy(PromotionFragmentFactory(this))

    /**
     * The cast throws ClassCastException if the provider returns any other fragment type.
     */
    val musicFragment: Lazy<MusicPurchaseFragment> = lazy { PlanSectionProvider.MUSIC_PURCHASE_FRAGMENT() as MusicPurchaseFragment }
    private val iapManager: Lazy<PurchaseParamReader> = lazy(PromotionConfigFactory(this))

    /**
     * Parameter source whenever isVidmaPro is false, and for getPlanName whenever the "ID" extra
     * is not "vidmapro".
     */
    val fallbackIapDelegate = FallbackIapDelegate(3)

    /**
     * Set to true only in onBillingError for isVidmaPro; once true, updateVipState shows or hides
     * the discount tag.
     */
    var defaultDiscountState = false
    /**
     * Its binding stays null until onBillingError inflates it, and that null check keeps the tag
     * from being inflated twice.
     */
    val promotionController: Lazy<PromotionLifecycleObserver> =
        lazy(PromotionHelperFactory(this))

    fun getIapManager(): PurchaseParamReader {
        return iapManager.value
    }

    override fun canShowDiscount(): Boolean = discountEnabled
    override fun shouldShowPromotion(): Boolean = isVidmaPro
    /**
     * Acts only when isVidmaPro is false and a promotion starts: it opens IapFeatureActivity with
     * pro_type "music" if a purchase was requested, and closes this screen in either case.
     */
    override fun onPromotionChanged(isPromotion: Boolean) {
        if (!isVidmaPro && isPromotion) {
            if (isPurchaseRequested) {
                startActivity(
                    Intent(
                        this,
                        IapFeatureActivity::class.java
                    ).apply {
                        putExtra("pro_type", "music")
                    }
                )
            }
            finish()
        }
    }

    override fun onBillingReady() {}

    override fun onPurchaseResult(isPurchased: Boolean) {
        // Logging runs only when level 2 is enabled; the extra LogHelper copy is written only in
        // debug builds.
        if (CommonUtils.isLevelEnabled(2)) {
            val message = "updateBasicEntitlementState, entitlement: $isPurchased"
            Log.v("IapCompatActivity", message)
            if (CommonUtils.debug) {
                LogHelper.log("IapCompatActivity", message)
            }
        }
        // All three conditions must hold, so a purchase result that arrives without a pending
        // request leaves the screen open.
        if (isVidmaPro && isPurchased && isPurchaseRequested) {
            finish()
        }
    }

    /**
     * Unlike onVipDialogResult, this does not check isVidmaPro: any purchased VIP state closes the
     * screen.
     */
    override fun onVidmaVipChanged(isPurchased: Boolean) {
        if (isPurchased) {
            if (isPurchaseRequested) {
                startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            finish()
        }
    }

    override fun onVipDialogResult(isPurchased: Boolean) {
        if (CommonUtils.isLevelEnabled(2)) {
            val message = "updatePremiumEntitlementState, entitlement: $isPurchased"
            Log.v("IapCompatActivity", message)
            if (CommonUtils.debug) {
                LogHelper.log("IapCompatActivity", message)
            }
        }
        // Same flow as onVidmaVipChanged, but gated on isVidmaPro as well.
        if (isVidmaPro && isPurchased) {
            if (isPurchaseRequested) {
                startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            finish()
        }
    }

    /**
     * This getter and the ones below pick their source by isVidmaPro alone and pass the extras
     * through unchanged.
     */
    override fun getEntitlementType(extras: Bundle?): String {
        return if (isVidmaPro) {
            getIapManager().getEntitlementType(extras)
        } else {
            fallbackIapDelegate.getEntitlementType(extras)
        }
    }

    override fun getExtraEvent(extras: Bundle?): String {
        return if (isVidmaPro) {
            getIapManager().getExtraEvent(extras)
        } else {
            fallbackIapDelegate.getExtraEvent(extras)
        }
    }

    override fun getProductId(extras: Bundle?): String {
        return if (isVidmaPro) {
            getIapManager().getProductId(extras)
        } else {
            fallbackIapDelegate.getProductId(extras)
        }
    }

    override fun getChannel(): String = "general"

    override fun getPurchaseSource(extras: Bundle?): String {
        return if (isVidmaPro) {
            getIapManager().getPurchaseSource(extras)
        } else {
            fallbackIapDelegate.getPurchaseSource(extras)
        }
    }

    override fun getPlanName(extras: Bundle?): String {
        // Routing here depends on the extras, not on isVidmaPro. For null extras, the safe call
        // yields null, which is not "vidmapro", so the fallback is used.
        if (extras?.getString("ID") != "vidmapro") {
            return fallbackIapDelegate.getPlanName(extras)
        }
        return getIapManager().getPlanName(extras)
    }

    override fun getTrialStatus(extras: Bundle?): String {
        return if (isVidmaPro) {
            getIapManager().getTrialStatus(extras)
        } else {
            fallbackIapDelegate.getTrialStatus(extras)
        }
    }

    /**
     * A null view matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivIapClose -> finish()
            R.id.tvRestore -> queryPurchases()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These four calls let the layout draw under a transparent status bar, and the insets
        // listener below adjusts tvRestore for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_compat)
        binding.tvRestore.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvRestore, AcknowledgeCallback(this, 0))
        // Runs before the discount check, so observers are in place before the tag can appear.
        observeLiveData()
        // onBillingError is called directly here to show the discount tag; the tag appears only
        // when both the countdown and the promotion are active.
        if (AppHelper.isPromotionCountdownActive() && PromotionEvents.isPromotionActive()) {
            onBillingError()
        }
    }

    override fun onBillingError() {
        // Does nothing for users who are not isVidmaPro, so defaultDiscountState stays false for
        // them.
        if (isVidmaPro) {
            val currentPromotion = promotionController.value
            if (currentPromotion.binding == null) {
                val parent = currentPromotion.constraintLayout
                currentPromotion.binding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_discount_float_tag,
                        parent,
                        false
                    )
                val promotionActivity = currentPromotion.activity
                // Added inside the null check, so the observer is registered only once per
                // controller.
                promotionActivity.lifecycle.addObserver(currentPromotion)
                val textPanelBinding2 = currentPromotion.binding
                if (textPanelBinding2 != null) {
                    val panelView = textPanelBinding2.root
                    // Guards against adding the inflated root a second time. It was inflated with
                    // attachToRoot false, so it has no parent until this call.
                    if (parent.indexOfChild(panelView) == -1) {
                        parent.addView(panelView)
                    }
                    val layoutParams = panelView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // A value of 0 is ConstraintLayout's parent id, so the tag is pinned to the
                    // parent's top-end corner, 16dp from the end and 48dp from the top.
                    layoutParams.topToTop = 0
                    layoutParams.endToEnd = 0
                    layoutParams.setMarginEnd(TimelineUtils.dpToPx(16f))
                    val dpToPx: Int = TimelineUtils.dpToPx(48f)
                    layoutParams.topMargin = dpToPx
                    panelView.setLayoutParams(layoutParams)
                    panelView.setClickAction {
                        currentPromotion.activity.startDiscountCountdown()
                    }
                    // The new-user check comes first, so if both promotions apply, the tag reads
                    // "40%".
                    val discountText = if (PromotionSkuHelper.isNewUserPromotion()) {
                        "40%"
                    } else if (PromotionSkuHelper.isVipPromotion()) {
                        "50%"
                    } else {
                        "30%"
                    }
                    textPanelBinding2.tvRight.setText(discountText)
                    panelView.setBackgroundResource(R.drawable.iap_discount_placeholder)
                    // A value of 0 is View.VISIBLE.
                    textPanelBinding2.tvRight.setVisibility(0)
                    textPanelBinding2.tvLeft.setVisibility(0)
                    // Each axis scales from 0.5 to 1 with repeat count 2 and mode 2 (reverse).
                    // That gives three 200ms passes (grow, shrink, grow) over 600ms, ending at
                    // full size.
                    val scaleXObjectAnimator = ObjectAnimator.ofFloat(panelView, View.SCALE_X, 0.5f, 1f)
                    scaleXObjectAnimator.setRepeatCount(2)
                    scaleXObjectAnimator.setRepeatMode(2)
                    val scaleYObjectAnimator = ObjectAnimator.ofFloat(panelView, View.SCALE_Y, 0.5f, 1f)
                    scaleYObjectAnimator.setRepeatCount(2)
                    scaleYObjectAnimator.setRepeatMode(2)
                    currentPromotion.animator = AnimatorSet().apply {
                        playTogether(scaleXObjectAnimator, scaleYObjectAnimator)
                    }
                    currentPromotion.animator?.setDuration(200L)
                    currentPromotion.animator?.start()
                    // The block restarts on every resume and is cancelled when the activity drops
                    // below RESUMED, so the clock is re-read after each pause.
                    promotionActivity.lifecycleScope.launch {
                        promotionActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            // Counts the remaining promotion time down once per second while resumed.
                            var currentTimeMillis =
                                System.currentTimeMillis() - promotionActivity.discountCountdownMillis
                            val startTimeMillis: Long = 120000L
                            // A negative elapsed time (a start in the future) or more than
                            // 120000ms skips the loop and shows "00:00:00" straight away.
                            while (currentTimeMillis >= 0L && currentTimeMillis <= startTimeMillis) {
                                val duration = (startTimeMillis - currentTimeMillis) / 1000
                                val formatValue = { value: Long ->
                                    String.format("%02d", value)
                                }
                                textPanelBinding2.tvHeader.setText("${formatValue(duration / 60 / 60)}:${formatValue(duration / 60 % 60)}:${formatValue(duration % 60)}")
                                delay(1000L)
                                // The loop steps by a fixed 1000ms instead of reading the clock
                                // again, so the clock is consulted only when the block restarts.
                                currentTimeMillis += 1000L
                            }
                            textPanelBinding2.tvHeader.setText("00:00:00")
                        }
                    }
                }
            }
            // Set even when the tag already existed, so a repeat call only re-applies this flag
            // and the restore button's visibility.
            defaultDiscountState = true
            // A value of 4 is View.INVISIBLE: the restore button is hidden but keeps its space in
            // the layout.
            binding.tvRestore.setVisibility(4)
        }
    }

    override fun updateVipState(isVip: Boolean, fromSwitchBar: Boolean) {
        super.updateVipState(isVip, fromSwitchBar)
        if (defaultDiscountState) {
            val currentPromotion = promotionController.value
            // The tag shows only for non-VIP users; 8 is View.GONE.
            val shouldShow = !isVip
            val binding = currentPromotion.binding
            binding?.let {
                val parent = it.root
                parent.setVisibility(if (shouldShow) 0 else 8)
            }
        }
        val fragmentManager = supportFragmentManager
        // A VIP user gets the music fragment and a non-VIP user gets the new-user fragment. If the
        // fragment with that tag already exists, the method returns early, which also skips the
        // switch-bar call at the end.
        if (isVip) {
            var f2 = fragmentManager
                .findFragmentByTag("IapMusicFragment")
            if (f2 != null) {
                return
            }

            fragmentManager.let { f1 ->

                val ft = f1.beginTransaction()
                val f = musicFragment.value
                ft.replace(
                    R.id.flContainer,
                    f, "IapMusicFragment"
                )
                // Commits even after the state has been saved, so the replacement can be lost if
                // the activity is restored.
                ft.commitAllowingStateLoss()
            }
        } else {
            var f2 = fragmentManager.findFragmentByTag("IapNewUserFragment")
            if (f2 != null) {
                return
            }

            fragmentManager.let { f1 ->

                val ft = f1.beginTransaction()
                val f = newUserFragment.value
                ft.replace(
                    R.id.flContainer,
                    f, "IapNewUserFragment"
                )
                ft.commitAllowingStateLoss()
            }
        }
        if (fromSwitchBar) {
            // Reached only when a fragment was replaced above and the change came from the switch
            // bar.
            m_2.j0("ve_vip_general_switch_bar")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
