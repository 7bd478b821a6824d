/*
 * Runs a bottom-anchored VIP offer activity that subclasses can reuse. Lazily read flags choose
 * one plan in a fixed priority (one-time, lifetime, monthly, otherwise yearly), and that choice
 * drives both currentSkuId and the texts and prices drawn by renderPriceUi. onCreate binds the
 * layout, wires the clicks, starts the countdown, logs the show, renders prices, and then queries
 * SKU details only when the chosen SKU is not already pending. Purchase and VIP-dialog results
 * finish with RESULT_OK only on success. Every finish slides the sheet out downward.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapFeatureActivity
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.specialevent.startCountdown
import com.synerix.android.mvmaker.mveditor.util.launchTextMetrics
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.DialogProFeatureTrialBindingImpl as BaseListPanelBinding
import extensions.setOnSafeClickListener
import kotlinx.coroutines.launch
import app.iap.sku.IapSkuBean
import spans.applySpan
import app.util.CommonUtils

open class ProFeatureTrialDialog : IapBaseActivity() {
    /**
     * Assigned only in portrait onCreate; reading it in landscape or before setContentView throws.
     */
    lateinit var binding: BaseListPanelBinding

    companion object {
        /** No flags set: the price is drawn the plain way. */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Each lazy value is computed once per dialog on first read, so a later change at the source
     * is not picked up while the dialog is open.
     */
    val productInfo: IapSkuBean by lazy(RewardConstants.productInfo)
    val isLifetime: Boolean by lazy(RewardConstants.lifetime)
    val isMonthly: Boolean by lazy(RewardConstants.monthly)
    val isOneTimePurchase: Boolean by lazy(RewardConstants.oneTimePurchase)

    private val gestureDetector: GestureDetector by lazy(TrialGestureDetectorLazy(this))

    /**
     * The first true flag wins: if isOneTimePurchase and isLifetime are both true, consumableSku
     * is returned; when all flags are false, yearlySku is used.
     */
    val currentSkuId: String
        get() = if (this.isOneTimePurchase) {
            this.productInfo.consumableSku
        } else if (this.isLifetime) {
            this.productInfo.lifetimeSku
        } else if (this.isMonthly) {
            this.productInfo.monthlySku
        } else {
            this.productInfo.yearlySku
        }

    override fun getPopupName(): String {
        return "func_unlock_popup"
    }

    override fun getExtraEvent(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_show"
    }

    override fun getProductId(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_succ"
    }

    override fun getEntitlementType(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_click"
    }

    override fun getPurchaseSource(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_fail"
    }

    override fun getPlanName(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_close"
    }

    override fun getTrialStatus(args: Bundle?): String? {
        return "ve_vip_func_unlock_popup_cancel"
    }

    final override fun shouldShowTrialOnly(): Boolean {
        return false
    }

    /**
     * A failed or cancelled purchase leaves the dialog open; declared final, so subclasses keep
     * this rule.
     */
    final override fun onPurchaseResult(isSubscribed: Boolean) {
        if (isSubscribed) {
            this.setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    /**
     * fillSkuPrices runs first so productInfo's price fields are filled before they are appended.
     */
    fun renderPriceUi() {
        CommonUtils.fillSkuPrices(this.productInfo)
        val sb = SpannableStringBuilder()
        // Each branch writes "original current" into sb and passes the original-price string to
        // the grey and strikethrough spans, so only the old price is dimmed and crossed out.
        if (this.isOneTimePurchase) {
            binding.thirdGradientText.text = this.getString(R.string.vidma_one_time_purchase)
            val price = this.productInfo.consumableOriginalPrice
            sb.append(price).append(" ").append(this.productInfo.consumablePrice)
            sb.applySpan(ForegroundColorSpan(this.getColor(R.color.ab_white_70)), price)
            sb.applySpan(StrikethroughSpan(), price)
            val tip = this.getString(
                R.string.vidma_iap_unlock_with_terms, this.getString(R.string.vidma_one_export)
            )
            binding.seventhView.text = tip
            // Only the one-time branch sets the discount label and hides tvIapStatement.
            binding.secondGradientText.text = this.getString(R.string.vidma_export_30_off)
            binding.tvIapStatement.visibility = View.GONE
        } else if (this.isLifetime) {
            binding.thirdGradientText.text = this.getString(R.string.vidma_iap_lifetime)
            val tip = this.getString(
                R.string.vidma_iap_unlock_with_terms, this.getString(R.string.vidma_iap_lifetime)
            )
            binding.seventhView.text = tip
            sb.append(this.productInfo.lifetimeOriginalPrice).append(" ")
            sb.append(this.getString(R.string.vidma_iap_lifetime_price, this.productInfo.lifetimePrice))
            sb.applySpan(ForegroundColorSpan(this.getColor(R.color.ab_white_70)), this.productInfo.lifetimeOriginalPrice)
            sb.applySpan(StrikethroughSpan(), this.productInfo.lifetimeOriginalPrice)
        } else if (this.isMonthly) {
            binding.thirdGradientText.text = this.getString(R.string.vidma_iap_monthly)
            val tip = this.getString(
                R.string.vidma_iap_unlock_with_terms, this.getString(R.string.vidma_iap_monthly)
            )
            binding.seventhView.text = tip
            sb.append(this.productInfo.monthlyOriginalPrice).append(" ")
            sb.append(this.getString(R.string.vidma_iap_monthly_price, this.productInfo.monthlyPrice))
            sb.applySpan(ForegroundColorSpan(this.getColor(R.color.ab_white_70)), this.productInfo.monthlyOriginalPrice)
            sb.applySpan(StrikethroughSpan(), this.productInfo.monthlyOriginalPrice)
        } else {
            // The yearly fallback is the only branch that advertises a free trial, with the length
            // passed as the text "7".
            binding.thirdGradientText.text = this.getString(R.string.vidma_iap_free_trial, "7")
            binding.seventhView.text = this.getString(R.string.vidma_iap_unlock_with_trial)
            sb.append(this.productInfo.yearlyOriginalPrice).append(" ")
            sb.append(this.getString(R.string.vidma_iap_yearly_price, this.productInfo.yearlyPrice))
            sb.applySpan(ForegroundColorSpan(this.getColor(R.color.ab_white_70)), this.productInfo.yearlyOriginalPrice)
            sb.applySpan(StrikethroughSpan(), this.productInfo.yearlyOriginalPrice)
        }

        binding.infoView.text = sb
    }

    final override fun onVipDialogResult(isSubscribed: Boolean) {
        if (isSubscribed) {
            // When billing was requested, IapFeatureActivity is started before this dialog closes.
            if (this.billingRequested) {
                this.startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            this.setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Finishing without inflating means binding stays unassigned; subclasses must return early
        // in this case too.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.finish()
        } else {
            this.intent?.getStringExtra("entrance")

            this.binding = DataBindingUtil.setContentView(this, R.layout.dialog_pro_feature_trial)

            // The window fills the screen with bottom gravity, and it enters with in_bottom, which
            // pairs with the out_bottom exit in finish().
            this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.window?.setGravity(Gravity.BOTTOM)
            this.overridePendingTransition(R.anim.in_bottom, R.anim.no_animation)

            val familyString = this.getString(R.string.vidma_iap_new_user_desc, "")
            binding.tvIapStatement.launchTextMetrics(
                coroutineScope = this.lifecycleScope,
                longText = familyString
            )
            // ScrollingMovementMethod lets the statement scroll inside its TextView when the text
            // is longer than the view.
            binding.tvIapStatement.movementMethod = ScrollingMovementMethod.getInstance()
            binding.tvTermPolicy.paint.apply {
                // Assigning flags replaces every paint flag, anti-aliasing included, so
                // isAntiAlias is set again right after.
                this.flags = Paint.UNDERLINE_TEXT_FLAG
                this.isAntiAlias = true
            }
            binding.tvTermUse.paint.apply {
                this.flags = Paint.UNDERLINE_TEXT_FLAG
                this.isAntiAlias = true
            }
            binding.firstGradientText.isSelected = true
            binding.tvTermPolicy.setOnSafeClickListener(ProFeatureTrialCloseClick(this))
            binding.tvTermUse.setOnSafeClickListener(ProFeatureTrialBuyClick(this))
            binding.tvRestore.setOnSafeClickListener(ProFeatureTrialRestoreClick(this))
            // The same listener class serves both views and tells them apart by the second
            // argument, 0 for seventhView and 1 for tvJustTry.
            binding.seventhView.setOnClickListener(ProFeatureTrialClickListener(this, 0))
            // tvJustTry is relabelled to cancel only when the cancel-button setting is off.
            if (!AppSettings.isCancelButtonEnabled(true)) {
                binding.tvJustTry.text = this.getString(R.string.vidma_cancel)
            }
            binding.tvJustTry.setOnClickListener(ProFeatureTrialClickListener(this, 1))

            val timer = CountdownTimer(binding.lLTimer, false)
            // Runs in lifecycleScope, so the countdown is cancelled when the activity is
            // destroyed.
            this.lifecycleScope.launch {
                timer.startCountdown(this@ProFeatureTrialDialog)
            }
            this.shouldLogShow()
            // Prices render before any SKU query below, so the first drawing uses whatever
            // fillSkuPrices can fill at this point.
            this.renderPriceUi()

            // Query details only for SKUs that are not loaded yet
            val ids = mutableSetOf(this.currentSkuId)
            // Example: if currentSkuId is the yearly SKU and pendingItems already holds it, ids
            // ends up empty and no query is sent.
            val skuList = VipProductConfig.pendingItems
            for (skuDetail in skuList) {
                ids.remove(skuDetail.getSku())
            }
            if (ids.isNotEmpty()) {
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val message = "renderUI query SkuDetails, $ids"
                    Log.v("ProFeatureTrialDialog", message)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.e("ProFeatureTrialDialog", message)
                    }
                }
                val query = SkuDetailsQuery(ids, MultiCallbackAdapter(this, 9))
                // Clearing the earlier request's listener before replacing it means only the
                // newest query reports back to this dialog.
                this.purchaseRequest?.listener = null
                this.purchaseRequest = query
                PurchaseAgent.querySkuDetails(query)
            }
        }
    }

    /**
     * The gesture detector sees every touch, but its result is ignored and super decides the
     * return value.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        this.gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    final override fun finish() {
        super.finish()
        // Applies to every finish, including the landscape exit in onCreate and the result paths.
        this.overridePendingTransition(R.anim.no_animation, R.anim.out_bottom)
    }
}
