/*
 * Shows a portrait-only upgrade offer with two underlined text buttons, a close button and a main
 * action button. Before rendering, bindPriceTexts copies prices from matching
 * VipProductConfig.pendingItems into the sku bean, passing them through stripRupiahDecimals. It
 * then colours the price inside the texts. Only the monthly and yearly SKUs that are not already
 * pending are queried. The subscribe action and onSubscribeClick both buy the yearly SKU, and
 * updateVipState always reports userClose as false to the base class.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.BaseInfoBinding
import delegates.createLazy
import pricing.stripRupiahDecimals
import app.iap.sku.IapUpgradeIndiaSkuBean
import spans.setSpanFor
import views.setOnClick

class IapUpgradePromotionActivity : IapBaseActivity() {

    @JvmField
    val iapData = createLazy(PlanSectionProvider.upgradePromoSku)

    lateinit var binding: BaseInfoBinding

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun shouldShowTrialOnly(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView<BaseInfoBinding>(this, R.layout.activity_iap_upgrade_promo)

        // 设置下划线
        binding.primaryButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.primaryButton.paint.isAntiAlias = true
        binding.secondaryButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.secondaryButton.paint.isAntiAlias = true

        // 设置按钮点击事件
        binding.primaryButton.setOnClickListener(DiscountClickListener(this, 0))
        // Both buttons share the same listener type and differ only in the second argument.
        binding.secondaryButton.setOnClickListener(DiscountClickListener(this, 1))

        // 设置描述文字
        binding.valueView.text = getString(R.string.vidma_iap_new_user_desc, "")

        // 设置点击事件
        binding.ivCloseDiscount.setOnClick(CloseDiscountListener(this))
        binding.tvIapAction.setOnClick(UpgradeActionListener(this))

        // 绑定价格文本
        bindPriceTexts()

        // 查询产品信息
        val skuList = mutableSetOf<String>().apply {
            add(getIapData().monthlySku)
            add(getIapData().yearlySku)
        }.apply {
            VipProductConfig.pendingItems.forEach {
                remove(it.sku)
            }
        }
        if (skuList.isNotEmpty()) {
            pendingBillingRequest?.listener = null
            // Same replace-and-detach pattern as the other offers: the earlier request stops
            // notifying this page before the new query is sent.
            pendingBillingRequest = SkuDetailsQuery(skuList, MultiCallbackAdapter(this, 6)).also {
                PurchaseAgent.querySkuDetails(it)
            }
        }
    }

    override fun onVipDialogResult(isSuccess: Boolean) {
        // Both conditions are required; a success without a billing request keeps the page open.
        if (billingRequested && isSuccess) {
            finish()
        }
    }

    override fun updateVipState(userClose: Boolean, viaPurchase: Boolean) {
        // Whatever the caller passes, the base class always receives false for userClose.
        super.updateVipState(false, viaPurchase)
    }

    /** The subscribe button of this offer buys the yearly plan (as tvIapAction does). */
    override fun onSubscribeClick() {
        startPurchase(getIapData().yearlySku)
    }

    fun getIapData(): IapUpgradeIndiaSkuBean {
        return iapData.value as IapUpgradeIndiaSkuBean
    }

    fun bindPriceTexts() {
        // Pending entries whose sku matches neither id are ignored; with no match, the bean keeps
        // its earlier prices.
        VipProductConfig.pendingItems.forEach {
            val skuId = it.sku
            if (skuId == getIapData().monthlySku) {
                getIapData().monthlyPrice = stripRupiahDecimals(it.price)
            } else if (skuId == getIapData().yearlySku) {
                getIapData().yearlyPrice = stripRupiahDecimals(it.price)
            }
        }

        val nextMonth = getIapData().monthlyPrice
        val nextMonthStr = getString(R.string.vidma_next_month_price, nextMonth)
        val nextMonthSpan = SpannableString(nextMonthStr)
        // One colour value serves both highlighted spans.
        val primary = Color.parseColor("#FF00FFE4")
        // The highlight targets the price text itself inside the formatted string.
        setSpanFor(nextMonthSpan, ForegroundColorSpan(primary), nextMonth)
        binding.hintView.text = nextMonthSpan

        val upgrade = getIapData().monthlyPrice
        val upgradeStr = getString(R.string.vidma_upgrade_year_price, upgrade)
        val upgradeSpan = SpannableString(upgradeStr)
        setSpanFor(upgradeSpan, ForegroundColorSpan(primary), upgrade)
        binding.badgeView.text = upgradeSpan

        val yearly = getIapData().yearlyPrice
        val perYear = getString(R.string.vidma_iap_per_year, yearly)
        // The yearly line is plain text with no span.
        binding.subtitleView.text = perYear
    }

    /**
     * These overrides return fixed strings and never read the bundle.
     */
    override fun getEntitlementType(bundle: Bundle?): String = "ve_vip_upgrade_promo_click"

    override fun getPlanName(bundle: Bundle?): String = "ve_vip_upgrade_promo_close"

    override fun getProductId(bundle: Bundle?): String = "ve_vip_upgrade_promo_succ"

    override fun getPurchaseSource(bundle: Bundle?): String = "ve_vip_upgrade_promo_fail"

    override fun getTrialStatus(bundle: Bundle?): String = "ve_vip_upgrade_promo_cancel"

    override fun getExtraEvent(bundle: Bundle?): String = "ve_vip_upgrade_promo_show"
}
