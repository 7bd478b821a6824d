/*
 * A full-screen activity that shows a reward countdown offer: a snapping paged list, links to the
 * terms, and a subtitle with the yearly price. Its IapBaseActivity base handles the purchase flow.
 * onCreate needs portrait orientation and a RewardParam in the intent extras; without either it
 * finishes at once. It hands itself to the adapter, the scroll listener and the click listeners,
 * starts two coroutines on lifecycleScope, and queries SkuDetails only for SKUs that
 * SkuDetailsCache does not hold yet. Once the user is pro, onVipDialogResult closes it with
 * RESULT_OK. The overridden getters give the base class fixed strings.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.SkuDetailsCache
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapFeatureActivity
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.ListPanelBinding2
import app.reflect.ViewExtensions
import kotlinx.coroutines.launch
import tracking.RewardPlacementHelper

class RewardWaitingDialog : IapBaseActivity() {
    lateinit var binding: ListPanelBinding2

    lateinit var rewardParam: RewardParam
    /**
     * Defaults to 60 * 1000 ms, which is one minute.
     */
    var countdownMillis: Long = 60 * 1000L
    var entrance: String = "popup"
    @JvmField var startTime: Long = 0

    /**
     * Created on first use, so setupPriceText and the SKU query in onCreate read the same product
     * info object.
     */
    val productInfo by lazy { RewardCountdownPromoUtil.getProductInfo() }
    /**
     * A PagerSnapHelper, despite the name, so the list settles on one page at a time after a
     * fling.
     */
    val layoutManager by lazy { PagerSnapHelper() }

    val scrollListener = RewardScrollListener(this)

    /**
     * Plays a fade-out on every close, including the early finishes in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.fade_through_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A landscape start finishes before any layout is set, so binding stays uninitialized in
        // that case.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }

        intent?.extras?.run {
            // rewardParam is assigned only when this call returns non-null; otherwise the lateinit
            // stays unset.
            app.shared.j_2.n(this, "pro_feature", RewardParam::class.java)?.let { rewardParam = it }
        }
        intent?.apply {
            getStringExtra("entrance")?.let { entrance = it }
        }
        // Without a RewardParam there is nothing to render or track, so the activity closes before
        // it inflates the layout.
        if (!::rewardParam.isInitialized) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(
            this, R.layout.dialog_reward_waiting
        )

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val statement = getString(
            R.string.vidma_iap_new_user_desc, ""
        )
        ViewUtils.showIapStatement(binding.tvIapStatement, lifecycleScope, statement)
        val adapter = RewardWaitingAdapter(this)
        binding.recyclerView.adapter = adapter
        layoutManager.attachToRecyclerView(
            binding.recyclerView
        )
        binding.recyclerView.scrollToPosition(1073741823)

        binding.recyclerView.run {
            // Removing the listener first keeps it from being registered twice on the same
            // RecyclerView.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }

        binding.tvTermPolicy.paint.apply {
            // Assigning flags replaces every paint flag, so anti-aliasing has to be set again
            // afterwards.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvTermUse.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        ViewExtensions.setSingleClickListener(binding.tvTermPolicy, TermPolicyClickAction(this))
        ViewExtensions.setSingleClickListener(binding.tvTermUse, TermUseClickAction(this))
        // Both listeners point back to this activity and differ only by the code they pass, 1 for
        // the frame and 0 for the icon.
        binding.frameLayout.setOnClickListener(RewardWaitingClickListener(this, 1))
        binding.ivIcon.setOnClickListener(RewardWaitingClickListener(this, 0))

        com.google.common.base.m_2.j0("ve_ads_incentive_countdown_show")

        // Coroutines in lifecycleScope are cancelled when the activity is destroyed, so neither
        // job outlives the dialog.
        lifecycleScope.launch { LifecycleResumeCoroutine(this@RewardWaitingDialog)() }

        lifecycleScope.launch { RewardWaitingLifecycleJob(this@RewardWaitingDialog).run() }

        RewardPlacementHelper.markDialogShown(rewardParam)

        initIap()

        setupPriceText()

        // Query the SKU details that are not cached yet
        val set = mutableSetOf(productInfo.skuId, productInfo.promoteSkuId)
        // The set starts with both SKU ids and loses each one already cached; if skuId equals
        // promoteSkuId it holds a single entry.
        for (details in SkuDetailsCache.skuDetailsList) {
            set.remove(details.sku)
        }
        if (set.isNotEmpty()) {
            if (CommonUtils.isLoggable(2)) {
                val msg = "renderUI query SkuDetails, $set"
                Log.v("RewardWaitingDialog", msg)
                if (CommonUtils.logToFile) {
                    LogHelper.log("RewardWaitingDialog", msg)
                }
            }
            val query = SkuDetailsQuery(set, MultiCallbackAdapter(this, 10))
            // Clears the callback of any earlier query so its results no longer reach this
            // activity.
            skuDetailsQuery?.callback = null
            skuDetailsQuery = query
            PurchaseAgent.querySkuDetails(query)
        }

        overridePendingTransition(R.anim.fade_through_in, R.anim.no_animation)
    }

    /**
     * Builds "<free trial>. <yearly price after trial> <cancel anytime>", refreshing the prices
     * before it reads promoteYearlyPrice.
     */
    fun setupPriceText() {
        CommonUtils.refreshPrices(productInfo)
        val freeTrialText = getString(R.string.vidma_iap_free_trial,"7")
        val priceAfterTrialText = getString(
            R.string.vidma_iap_simple_yearly_price_after_trial,
            productInfo.promoteYearlyPrice
        )
        val cancelAnyTimeText = getString(R.string.vidma_iap_cancel_anytime)

        val text =StringBuilder(freeTrialText)
            .append(". ")
            .append(priceAfterTrialText)
            .append(" ")
            .append(cancelAnyTimeText)
        binding.tvSubtitle.text = text
    }

    override fun onVipDialogResult(isPro: Boolean) {
        // A non-pro result does nothing and leaves the dialog open.
        if (isPro) {
            // Only a purchase started from here records the placement purchase and opens
            // IapFeatureActivity; either way the dialog then finishes with RESULT_OK.
            if (billingRequested) {
                RewardPlacementHelper.purchased(rewardParam)
                val intent = Intent(this, IapFeatureActivity::class.java)
                startActivity(intent)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun shouldShowTrialOnly() = false

    /**
     * This getter and the five below ignore their Bundle argument and return a constant string.
     */
    override fun getTrialStatus(trialState: Bundle?): String = "ve_vip_incentive_countdown_promo_cancel"

    override fun getPlanName(planName: Bundle?): String = "ve_vip_incentive_countdown_promo_close"

    override fun getPurchaseSource(from: Bundle?): String = "ve_vip_incentive_countdown_promo_fail"

    override fun getProductId(productId: Bundle?): String = "ve_vip_incentive_countdown_promo_succ"

    override fun getEntitlementType(type: Bundle?): String = "ve_vip_incentive_countdown_promo_click"
    override fun getExtraEvent(type: Bundle?): String = "ve_vip_incentive_countdown_promo_show"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
