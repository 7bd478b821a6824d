/*
 * Shows a portrait-only remove-ads offer and closes itself right away when opened in landscape.
 * onCreate builds a description whose terms-of-use part is bold, underlined and tappable, wires
 * the close and action buttons, and fills the price texts from the sku bean. It then queries sku
 * details only for those of the four SKUs that VipProductConfig.pendingItems does not already
 * hold. onVipDialogResult closes the page after a successful result, and opens IapFeatureActivity
 * first if billing had been requested.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.databinding.ItemInfoBinding
import delegates.createLazy
import pricing.fillYearlyPrices
import app.iap.sku.IapRemoveAdSkuBean
import views.setOnClick

class IapRemoveAdActivity : IapBaseActivity() {

    /**
     * getIapData casts this lazy value, so PlanSectionProvider.removeAdSku must yield an
     * IapRemoveAdSkuBean or every price access throws ClassCastException.
     */
    @JvmField
    val iapData = createLazy(PlanSectionProvider.removeAdSku)

    lateinit var binding: ItemInfoBinding

    companion object {

        @JvmField
        val DEFAULT_FLAG = 0

    }

    override fun shouldShowTrialOnly(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return skips setContentView, so binding stays uninitialized and must not be touched
        // on this path.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView<ItemInfoBinding>(this, R.layout.activity_iap_remove_ad)

        val desc = getString(R.string.terms_of_use)
        // Make the terms of use part of the description clickable.
        val str = getString(R.string.vidma_iap_new_user_desc, desc)
        val ss = SpannableStringBuilder(str)
        val colorSpan2 = TermsOfUseSpan(this)
        // The spans assume the formatted text contains desc: indexOf would return -1 otherwise,
        // and setSpan rejects a negative start.
        val p = str.indexOf(desc)
        ss.setSpan(colorSpan2, p, p + desc.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), p, p + desc.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), p, p + desc.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAction.text = ss
        // Without LinkMovementMethod the clickable span gets no taps; the transparent highlight
        // hides the pressed-state flash.
        binding.tvAction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAction.highlightColor = Color.TRANSPARENT

        binding.ivClose.setOnClick(CloseClickListener(this))
        binding.tvIapAction.setOnClick(ActionClickListener(this))
        // Prices are bound before the query below is sent, so the first render uses the bean's
        // current values.
        bindPriceTexts()

        // Being a set, equal SKU ids are queried once, and ids already in pendingItems are
        // dropped; if all four are pending, no query is made.
        val skuList = mutableSetOf<String>().apply {
            add(getIapData().promoteYearlySku)
            add(getIapData().originMonthlySku)
            add(getIapData().promoteLifetimeSku)
            add(getIapData().originLifetimeSku)
        }.apply {
            VipProductConfig.pendingItems.forEach {
                remove(it.sku)
            }
        }
        if (skuList.isNotEmpty()) {
            // Clearing the old request's listener keeps its late callback from reaching this page
            // before the new request replaces it.
            pendingBillingRequest?.listener = null
            pendingBillingRequest = SkuDetailsQuery(skuList, MultiCallbackAdapter(this, 5)).also {
                PurchaseAgent.querySkuDetails(it)
            }
        }
        onPageCreated()
    }

    override fun onVipDialogResult(isSuccess: Boolean) {
        // A failed result leaves the page open.
        if (isSuccess) {
            if (billingRequested) {
                startActivity(Intent(this, IapFeatureActivity::class.java))
            }
            finish()
        }
    }

    fun getIapData(): IapRemoveAdSkuBean {
        return iapData.value as IapRemoveAdSkuBean
    }

    /**
     * Chooses between two layouts of the same views, depending on whether the lifetime promo is
     * active.
     */
    fun bindPriceTexts() {
        fillYearlyPrices(getIapData())

        if (AppSettings.isLifetimePromo()) {
            binding.tvIapAction.text = getString(R.string.vidma_seize_now)

            // The span covers the whole original lifetime price, from 0 to its length, so the old
            // price shows fully struck through.
            val p = SpannableString(getIapData().originLifetimePrice)
            val strikethroughSpan = StrikethroughSpan()
            p.setSpan(
                strikethroughSpan,
                0,
                getIapData().originLifetimePrice.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvValue.text = p

            binding.tvHint.text = getIapData().promoteLifetimePrice

            val subTitle = getString(R.string.vidma_unlock_lifetime, getIapData().promoteLifetimePrice)
            binding.tvSubtitle.text = subTitle

        } else {
            // Here the struck-through value is the whole formatted monthly text, not just the
            // price.
            binding.tvIapAction.text = getString(R.string.vidma_iap_try_for_free)

            val monthlyPrice =
                getString(R.string.vidma_iap_monthly_price, getIapData().originMonthlyPrice)
            val p = SpannableString(monthlyPrice)
            val strikethroughSpan = StrikethroughSpan()
            p.setSpan(strikethroughSpan, 0, monthlyPrice.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvValue.text = p

            val subPrice =
                getString(R.string.vidma_iap_monthly_price, getIapData().promoteMonthlyPrice)
            binding.tvHint.text = subPrice

            // The literal is passed as the first format argument of the yearly subtitle, ahead of
            // the promoted yearly price.
            val weekCount = "7"
            val year = getString(
                R.string.vidma_iap_year_after_introduce, weekCount, getIapData().promoteYearlyPrice
            )
            binding.tvSubtitle.text = year
        }
    }

    /**
     * Each of these overrides returns a fixed string and ignores the bundle.
     */
    override fun getEntitlementType(bundle: Bundle?): String = "ve_vip_incentive_promo_click"
    override fun getPlanName(bundle: Bundle?): String = "ve_vip_incentive_promo_close"
    override fun getProductId(bundle: Bundle?): String = "ve_vip_incentive_promo_succ"
    override fun getPurchaseSource(bundle: Bundle?): String = "ve_vip_incentive_promo_fail"
    override fun getTrialStatus(bundle: Bundle?): String = "ve_vip_incentive_promo_cancel"
    override fun getExtraEvent(bundle: Bundle?): String = "ve_vip_incentive_promo_show"
}
