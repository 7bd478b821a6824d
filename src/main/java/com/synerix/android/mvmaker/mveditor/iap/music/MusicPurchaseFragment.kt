/*
 * Music subscription purchase screen that inflates its layout once, attaches click handler
 * objects, and fills plan labels and prices when the SKU query is prepared. Product data and the
 * yearly flag come from two cached lazies that getSkuIds, onPrepareSkuQuery and the handlers all
 * read. The binding and initialized flag outlive view recreation, so setup is not repeated.
 */
package com.synerix.android.mvmaker.mveditor.iap.music

import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.BaseIapFragment
import com.vidma.editor.R
import app.databinding.MusicListItemBinding as FragmentIapMusicBinding
import extensions.setOnClickAction
import app.util.CommonUtils
import app.iap.sku.IapMusicSkuBean

class MusicPurchaseFragment : BaseIapFragment() {

    lateinit var binding: FragmentIapMusicBinding

    // 标记是否初始化完毕
    private var initialized = false

    /**
     * Each lazy runs its initializer on first access and caches the result; getProductInfo and
     * isYearlyPlan throw ClassCastException if it has another type.
     */
    private val productInfoLazy = lazy(SkuSelector.PRODUCT_A)
    private val yearlyFlagLazy = lazy(SkuSelector.PROMO_FLAG_A)

    var productId = ""

    fun getProductInfo() = productInfoLazy.value as IapMusicSkuBean
    fun isYearlyPlan() = yearlyFlagLazy.value as Boolean

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the existing binding when the view is recreated, so earlier texts and listeners
        // stay in place.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate<FragmentIapMusicBinding>(inflater, R.layout.fragment_iap_music, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is set only at the very end, after the activity check passes.
        if (initialized) {
            return
        }
        val appName = getString(R.string.vidma_iap_access_to_music, "6000+")
        binding.tvDate.text = appName

        binding.tvSize.movementMethod = ScrollingMovementMethod.getInstance()
        val charSequence = getString(R.string.vidma_iap_sub_statement)
        binding.tvSize.text = charSequence

        binding.tvTermPolicy.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        binding.tvTermUse.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // A missing activity, intent or extra counts as false.
        val hideTab = activity?.intent?.getBooleanExtra("hide_switch_tab", false) == true
        if (AppSettings.isIapTabHidden() || hideTab) {
            binding.musicInclude.root.visibility = View.GONE
        }
        binding.musicInclude.tabMusic.isSelected = true

        binding.rlIapPrompt.isSelected = true
        binding.tvLabel.isSelected = true

        // With the yearly flag true the default is the monthly SKU, otherwise the yearly one.
        productId = if (isYearlyPlan()) getProductInfo().monthlySku else getProductInfo().yearlySku

        queryUnownedSkus()
        binding.rlIapPrompt.setOnClickAction(SelectMonthlyClick(this))
        binding.rlIapGeneral.setOnClickAction(SelectYearlyClick(this))
        binding.tvIapAction.setOnClickAction(PurchaseClick(this))
        binding.musicInclude.tabVidmaPro.setOnClickAction(ToggleSheetClick(this))

        binding.tvTermUse.setOnClickAction(CloseClick(this))
        binding.tvTermPolicy.setOnClickAction(RestoreClick(this))

        // Without an IAP activity the images are not loaded and initialized stays false, so the
        // next onViewCreated repeats the whole setup.
        if (iapActivity == null) {
            return
        }
        IapBaseActivity.loadImage(binding.ivBanner, R.drawable.music_purchase_banner)
        IapBaseActivity.loadImage(binding.ivBgPic, R.drawable.music_purchase_bg_pic)

        initialized = true
    }

    override fun getSkuIds(): Set<String> {
        // The monthly id is listed twice, but the set drops the duplicate, so at most two ids are
        // returned.
        return setOf(getProductInfo().monthlySku, getProductInfo().yearlySku, getProductInfo().monthlySku)
    }

    override fun onPrepareSkuQuery() {

        CommonUtils.fillMonthlyPrices(getProductInfo())

        val yearlyText = StringBuilder(getString(R.string.vidma_iap_yearly))
        val monthlyText = StringBuilder(getString(R.string.vidma_iap_monthly))
        // Flag true shows the 70% badge and the check, puts yearly in tvName, the yearly price in
        // tvArtist and the monthly price in tvStatus, and strikes the monthly origin price. Flag
        // false swaps these and strikes the yearly origin price.
        if (isYearlyPlan()) {
            binding.tvOff.visibility = View.VISIBLE
            binding.tvOff.text = getString(R.string.off_percentage, "70%")

            binding.tvExtra.text = monthlyText
            binding.tvName.text = yearlyText
            binding.ivYearlyCheck.visibility = View.VISIBLE
            binding.tvYearOnly.visibility = View.GONE
            binding.tvYearlyPerMonth.visibility = View.GONE
            binding.tvAction.text = getString(R.string.vidma_per_year)
            binding.tvStatus.text = getProductInfo().monthlyPrice
            binding.tvArtist.text = getProductInfo().yearlyPrice
            binding.tvCount.text = getProductInfo().monthlyOriginPrice
            // Or-ing keeps the existing paint flags and adds strike-through.
            binding.tvCount.paintFlags = binding.tvCount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvOff.visibility = View.GONE
            binding.tvExtra.text = yearlyText
            binding.tvName.text = monthlyText
            binding.ivYearlyCheck.visibility = View.GONE
            binding.tvStatus.text = getProductInfo().yearlyPrice
            binding.tvYearOnly.text = getString(R.string.vidma_only_price, getProductInfo().yearPerMonthPrice)
            binding.tvArtist.text = getProductInfo().monthlyPrice
            binding.tvCount.text = getProductInfo().yearlyOriginPrice
            binding.tvCount.paintFlags = binding.tvCount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
