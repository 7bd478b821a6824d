/*
 * Supplies the purchase pages with their data through one function object per fixed index, all
 * declared in the companion. invoke() switches on that index and returns a value of a different
 * type for each, so callers must cast the Any to whatever their index yields. Indexes 0 and 1 give
 * drawable lists for the carousels, 2 gives the discount countdown's start time, 3 a new
 * MusicPurchaseFragment, 4 to 10 SKU beans, bundle product config or settings flags, and 11 and 12
 * message strings. Values are computed on every call, so the fragment and the beans are new
 * instances each time.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.music.MusicPurchaseFragment
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.vidma.editor.R
import app.util2.AppHelper.isPromotionCountdownActive
import app.iap.sku.IapExportSkuBean
import app.iap.sku.IapRemoveAdSkuBean
import app.iap.sku.IapUpgradeIndiaSkuBean

/**
 * 按 index 提供付费页所需的各项数据
 *
 */
class PlanSectionProvider(private val index: Int) : () -> Any {
    companion object {
        @JvmField val MUSIC_CAROUSEL = PlanSectionProvider(0)
        @JvmField val STICKER_CAROUSEL = PlanSectionProvider(1)
        val DISCOUNT_COUNTDOWN = PlanSectionProvider(2)
        val MUSIC_PURCHASE_FRAGMENT = PlanSectionProvider(3)
        val PROMOTE_SKU = PlanSectionProvider(4)
        val BUNDLE_PRODUCT = PlanSectionProvider(5)
        val VIP_ENABLED = PlanSectionProvider(6)
        val NON_VIP_ENABLED = PlanSectionProvider(7)
        val LAUNCH_RETAIN_SKU = PlanSectionProvider(8)
        val REMOVE_AD_SKU = PlanSectionProvider(9)
        val UPGRADE_INDIA_SKU = PlanSectionProvider(10)
        val IGNORE_CLICK = PlanSectionProvider(11)
        val FINISH = PlanSectionProvider(12)

        /** The remove-ads and upgrade offers' catalogues under the names those pages use. */
        val removeAdSku get() = REMOVE_AD_SKU
        val upgradePromoSku get() = UPGRADE_INDIA_SKU
    }

    /**
     * Index 0 returns the ten music carousel images. Every other index, including ones that are
     * not carousels, falls through to the nine feature images.
     */
    fun getItems(): List<Int> {
        return when (index) {
            0 -> {
                listOf(
                    R.drawable.iap_carousel_music_trending,
                    R.drawable.iap_carousel_music_romantic,
                    R.drawable.iap_carousel_music_vlog,
                    R.drawable.iap_carousel_music_birthday,
                    R.drawable.iap_carousel_music_hiphop,
                    R.drawable.iap_carousel_music_pop,
                    R.drawable.iap_carousel_music_cinematic,
                    R.drawable.iap_carousel_music_sports,
                    R.drawable.iap_carousel_music_game,
                    R.drawable.iap_carousel_music_inspiring,
                )
            }
            else -> {
                listOf(
                    R.drawable.iap_carousel_sticker,
                    R.drawable.iap_carousel_transition,
                    R.drawable.iap_carousel_effect,
                    R.drawable.iap_carousel_filter,
                    R.drawable.iap_carousel_reverse,
                    R.drawable.iap_carousel_freeze,
                    R.drawable.iap_carousel_watermark,
                    R.drawable.iap_carousel_ads,
                    R.drawable.iap_carousel_more,
                )
            }
        }
    }

    override fun invoke(): Any {
        return when (index) {
            0 -> getItems()
            1 -> getItems()
            2 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // While the countdown is active, the saved start time is kept, with now as the
                // fallback if none was saved. Otherwise the start is reset to now and saved, so a
                // later active period counts from the last call made while inactive.
                if (isPromotionCountdownActive()) {
                    AppPrefs.getLong(
                        "promotion_countdown_timestamp",
                        currentTimeMillis
                    )
                } else {
                    AppPrefs.putLong(
                        "promotion_countdown_timestamp",
                        currentTimeMillis
                    )
                    currentTimeMillis
                }
            }
            3 -> MusicPurchaseFragment()
            4 -> IapExportSkuBean()
            5 -> VipProductConfig.getBundleProduct()
            6 -> AppSettings.isVipEnabled()
            7 -> AppSettings.isNonVipEnabled()
            8 -> IapExportSkuBean()
            9 -> IapRemoveAdSkuBean()
            10 -> IapUpgradeIndiaSkuBean()
            11 -> "no valid sub plan, ignore click"
            12 -> "no valid sub plan, finish"
            else -> "no valid sub plan, finish"
        }
    }
}
