/*
 * A bottom-anchored dialog offering music subscription plans. It reads the product bean and the
 * promo flag once, wires click handlers to the plan cards and buttons, then fills every price
 * label through updatePriceTexts. The promo flag decides which card starts selected, which prices
 * are struck through and which savings label shows. The bean's monthly and yearly SKUs that are
 * not in VipProductConfig.pendingItems are queried through PurchaseAgent. That query is held in
 * billingListener so its callback can be detached when a newer query replaces it or when the view
 * is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import ad.TimelineUtils
import ad.applySpan
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BaseIapDialogFragment
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.FragmentMusicSpecialOffersBinding
import app.iap.sku.IapMusicSkuBean
import views.singleClick

class MusicSpecialOffersFragment : BaseIapDialogFragment() {

    companion object {
        const val DEFAULT_PLAN_INDEX = 0
    }

    /**
     * Both values come from lazy, so each SkuSelector runs once per fragment instance, on first
     * access; a later change to the promo setting is not seen by this instance.
     */
    private val productInfo = lazy(SkuSelector.PRODUCT_B)

    private val promoEnabled = lazy(SkuSelector.PROMO_FLAG_B)

    /**
     * Held so the pending query's callback can be cut off in onDestroyView or when a newer query
     * replaces it.
     */
    var billingListener: SkuDetailsQuery? = null

    /**
     * Assigned in onCreateView; reading it earlier, including calling updatePriceTexts before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMusicSpecialOffersBinding

    /**
     * Unchecked casts: a value of another type, or a null flag, throws at the call.
     */
    fun getProductInfo() = productInfo.value as IapMusicSkuBean

    fun isPromoEnabled(): Boolean = promoEnabled.value as Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_music_special_offers,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the callback first keeps a query that finishes after the view is gone from
        // calling back into this fragment and its old binding.
        billingListener?.callback = null
        billingListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again if the view is recreated.
        AppSettings.purchaseStateLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(
                12,
                DismissOnTrueObserver(this)
            )
        )

        // Sizes the window to the full screen width and the content's height, and pins it to the
        // bottom of the screen.
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.setWindowAnimations(R.style.bottom_dialog_anim)
            window?.setLayout(TimelineUtils.screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }

        ViewUtils.setSubStatementText(binding.tvIapStatement, lifecycleScope)

        // Assigning flags replaces every paint flag, anti-aliasing included, so isAntiAlias is set
        // again afterwards; the same holds for tvExtra.
        binding.tvAction.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvExtra.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        binding.tvAction.setOnClickListener(
            SpecialOffersClickListener(
                this,
                0
            )
        )
        binding.tvExtra.setOnClickListener(
            SpecialOffersClickListener(
                this,
                1
            )
        )
        binding.ivPlay.setOnClickListener(
            SpecialOffersClickListener(
                this,
                2
            )
        )

        binding.tvIapOrigin.singleClick(
            SelectFirstPlanClick(
                this
            )
        )
        binding.clIapPromo.singleClick(
            SelectMiddlePlanClick(
                this
            )
        )
        binding.clIapBundle.singleClick(
            SelectLastPlanClick(
                this,
            )
        )

        binding.tvIapAction.singleClick(
            PurchaseClick2(
                this,
            )
        )

        // The starting selection depends on the promo flag: the origin card when the promo is on,
        // the promo card when it is off.
        if (isPromoEnabled()) {
            binding.tvIapOrigin.isSelected = true
        } else {
            binding.clIapPromo.isSelected = true
        }

        updatePriceTexts()

        // A set, so identical monthly and yearly SKUs are queried only once.
        val skuList = mutableSetOf<String>()
            .apply {
                add(getProductInfo().monthlySku)
                add(getProductInfo().yearlySku)
            }

        // Skip SKUs whose details are already loaded
        VipProductConfig.pendingItems.forEach {
            skuList.remove(it.sku)
        }

        // When every SKU is already pending, no query is sent and billingListener keeps its
        // previous value.
        if (skuList.isNotEmpty()) {
            val queryForPlay = SkuDetailsQuery(
                skuList,
                MultiCallbackAdapter(
                    this,
                    1
                )
            )

            // The old query is detached before it is replaced, so only the newest one can deliver
            // results.
            billingListener?.callback = null
            billingListener = queryForPlay
            PurchaseAgent.querySkuDetails(queryForPlay)
        }
    }

    /**
     * Rebuilds every price label from the product bean. It writes through binding, so it must run
     * after onCreateView.
     */
    fun updatePriceTexts() {
        CommonUtils.fillMonthlyPrices(getProductInfo())

        val bundle = getString(R.string.vidma_iap_bundle)
        val musicPro = getString(R.string.vidma_music_pro)
        val pro = getString(R.string.vidma_pro)

        // Created once and shared: editSpan and musicSpan each appear in two different texts
        // below.
        val editSpan = ImageSpan(requireContext(), R.drawable.purchase_icon_edit_small)
        val vipSpan = ImageSpan(requireContext(), R.drawable.purchase_icon_add_center)
        val musicSpan = ImageSpan(requireContext(), R.drawable.purchase_icon_music_small)

        if (isPromoEnabled()) {
            val price =
                getString(R.string.vidma_iap_monthly_price, getProductInfo().monthlyPrice)
            val originPrice = getProductInfo().monthlyOriginPrice

            // The two leading spaces are placeholders: index 0 is covered by the icon ImageSpan
            // below, and index 1 stays as a gap before musicPro.
            val originText = "  $musicPro\n$originPrice $price"
            val spannable = SpannableString(originText)

            spannable.setSpan(
                editSpan,
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The true argument of AbsoluteSizeSpan makes the 10 a dp size, so musicPro is drawn
            // smaller than the price line and in its own color.
            spannable.applySpan(ForegroundColorSpan(0x99FFFFFF.toInt()), musicPro)
            spannable.applySpan(AbsoluteSizeSpan(10, true), musicPro)

            spannable.applySpan(StrikethroughSpan(), originPrice)
            // Colors from the first occurrence of price to the end of the text; price ends
            // originText, so the span covers all of it.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#F8D854")),
                originText.indexOf(price),
                originText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvIapOrigin.text = spannable
        } else {
            // Without the promo there is no struck-through origin price, and the music icon takes
            // the place of the edit icon.
            val price =
                getString(R.string.vidma_iap_monthly_price, getProductInfo().monthlyPrice)
            val originText = "  $musicPro\n$price"
            val spannable = SpannableString(originText)

            spannable.setSpan(
                musicSpan,
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.applySpan(ForegroundColorSpan(0x99FFFFFF.toInt()), musicPro)
            spannable.applySpan(AbsoluteSizeSpan(10, true), musicPro)

            binding.tvIapOrigin.text = spannable
        }

        // Yearly pricing is the reverse of the monthly case: the struck-through origin price
        // appears only when the promo is off.
        if (isPromoEnabled()) {
            val price =
                getString(R.string.vidma_iap_yearly_price, getProductInfo().yearlyPrice)

            binding.tvTag.text = price
        } else {
            val price =
                getString(R.string.vidma_iap_yearly_price, getProductInfo().yearlyPrice)
            val originPrice = getProductInfo().yearlyOriginPrice
            val originText = "$originPrice $price"
            val spannable = SpannableString(originText)

            spannable.applySpan(StrikethroughSpan(), originPrice)
            spannable.applySpan(ForegroundColorSpan(Color.parseColor("#F8D854")), price)

            binding.tvTag.text = spannable
        }

        // The bundle card and its tag are hidden for VIP users, but the bundle texts below are
        // still built either way.
        binding.clIapBundle.isVisible = !AppSettings.isVip()
        binding.ivBundleTag.isVisible = !AppSettings.isVip()
        binding.tvDate.text =
            getString(R.string.vidma_iap_yearly_price, getProductInfo().bundlePrice)
        // Six leading spaces: icons go on indices 0, 2 and 4, and the spaces at 1, 3 and 5 stay as
        // gaps, so the edit, add and music icons appear before the bundle name.
        val source = "      $bundle: $pro & $musicPro"
        val spannable = SpannableString(source)

        spannable.setSpan(
            editSpan,
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            vipSpan,
            2,
            3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            musicSpan,
            4,
            5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvStatus.text = spannable

        // The percent is moved onto its own line. For example, if the resource formats to "Save
        // 70%", removeSuffix and trim leave "Save", and the result is "Save", a line break and
        // "70%". A percent in the middle of the text is not removed and shows twice.
        if (isPromoEnabled()) {
            val save =
                getString(R.string.vidma_iap_save, "70%")
            binding.tvOriginSaved.text = save.removePrefix("70%").removeSuffix("70%").trim() +
                    "\n70%"
            // Exactly one of the two savings labels is visible, and it matches the card selected
            // at start.
            binding.tvOriginSaved.isVisible = true
            binding.tvPromoSaved.isVisible = false
        } else {
            val save =
                getString(R.string.vidma_iap_save, "30%")
            binding.tvPromoSaved.text = save.removePrefix("30%").removeSuffix("30%").trim() +
                    "\n30%"
            binding.tvOriginSaved.isVisible = false
            binding.tvPromoSaved.isVisible = true
        }
    }
}
