/*
 * Maps an integer case to a value the promotion screens read: product lists, yearly or lifetime
 * Pro flags, the feature rows of the details page, the countdown flow or a bundle product. Each
 * PROVIDER_n constant is the instance for one case, and invoke switches on value to compute a
 * fresh result on every call. The companion's typed members call a constant and cast its Any?
 * result, so a case and its cast must agree or the call throws ClassCastException. Cases 3, 9 and
 * 16, and any other unlisted value, return the string "no valid sku".
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.vidma.editor.R
import app.iap.sku.IapSkuBean
import kotlinx.coroutines.flow.Flow

/**
 * value is fixed per instance and only selects the branch in invoke and checkProState.
 */
class SkuProvider(val value: Int) : () -> Any? {
    companion object {
        @JvmField
        val PROVIDER_0 = SkuProvider(0)
        @JvmField
        val PROVIDER_1 = SkuProvider(1)
        @JvmField
        val PROVIDER_2 = SkuProvider(2)
        @JvmField
        val PROVIDER_3 = SkuProvider(3)
        @JvmField
        val PROVIDER_4 = SkuProvider(4)
        @JvmField
        val PROVIDER_5 = SkuProvider(5)
        @JvmField
        val PROVIDER_6 = SkuProvider(6)
        @JvmField
        val PROVIDER_7 = SkuProvider(7)
        @JvmField
        val PROVIDER_8 = SkuProvider(8)
        @JvmField
        val PROVIDER_9 = SkuProvider(9)
        @JvmField
        val PROVIDER_10 = SkuProvider(10)
        @JvmField
        val PROVIDER_11 = SkuProvider(11)
        @JvmField
        val PROVIDER_12 = SkuProvider(12)
        @JvmField
        val PROVIDER_13 = SkuProvider(13)
        @JvmField
        val PROVIDER_14 = SkuProvider(14)
        @JvmField
        val PROVIDER_15 = SkuProvider(15)
        @JvmField
        val PROVIDER_16 = SkuProvider(16)

        // The cases under the names and types the promotion screens read them by.
        @JvmField
        val CONFIG: () -> IapSkuBean = { PROVIDER_0() as IapSkuBean }
        /**
         * Case 2 is in checkProState's lifetime group, so this reads AppSettings.isLifetimePro.
         */
        @JvmField
        val LIFETIME_FLAG: () -> Boolean = { PROVIDER_2() as Boolean }
        /**
         * Case 1 is in the 1, 7, 11, 14 group, so this returns AppSettings.isYearlyPro.
         */
        @JvmField
        val MONTHLY_FLAG: () -> Boolean = { PROVIDER_1() as Boolean }

        /**
         * Case 4 builds a new list each time, so repeated calls do not share one instance.
         */
        @Suppress("UNCHECKED_CAST")
        fun featureList(): List<IapFeatureBean> = PROVIDER_4() as List<IapFeatureBean>

        /**
         * Case 6 makes the same VipProductConfig.getVipProducts() call as cases 0 and 13.
         */
        fun formalPromotionSkuBean(): IapSkuBean = PROVIDER_6() as IapSkuBean

        /**
         * Case 8 falls in the 2, 8, 12 group, giving AppSettings.isLifetimePro.
         */
        fun isLifetimePromotion(): Boolean = PROVIDER_8() as Boolean

        /**
         * Case 7 falls in the yearly group, giving AppSettings.isYearlyPro.
         */
        fun isMonthlyPromotion(): Boolean = PROVIDER_7() as Boolean

        /**
         * Case 5 returns PromotionEvents.countdownFlow(false) uncollected, and the caller collects
         * it.
         */
        @Suppress("UNCHECKED_CAST")
        fun entitlementState(): Flow<Any?> = PROVIDER_5() as Flow<Any?>
    }

    fun resolveProducts() = VipProductConfig.getVipProducts()

    /**
     * Value 11 returns AppSettings.isYearlyPro and value 12 returns AppSettings.isLifetimePro. Any
     * value in neither group, such as 15, also returns isLifetimePro, so only 1, 7, 11 and 14 read
     * the yearly flag.
     */
    fun checkProState(): Boolean {
        val vipState = when (value) {
            1, 7, 11, 14 -> AppSettings.isYearlyPro
            2, 8, 12 -> AppSettings.isLifetimePro
            else -> AppSettings.isLifetimePro
        }
        return vipState
    }

    override operator fun invoke(): Any? =
        when (value) {
            0 -> resolveProducts()
            1 -> checkProState()
            2 -> checkProState()
            // Rows are ordered as listed. First argument 0 pairs with *_title_* drawables, 1 with
            // *_banner_* drawables plus a string such as "1020:1440", and 2 with *_feature_icon_*
            // drawables plus featureText. IapFeatureBean(4) opens the list and IapFeatureBean(5)
            // closes it, both without a drawable.
            4 -> listOf(
                IapFeatureBean(4),
                IapFeatureBean(0, R.drawable.vipup_details_title_asset),
                IapFeatureBean(
                    1,
                    R.drawable.vipup_details_banner_ai,
                    "1020:1440"
                ),
                IapFeatureBean(
                    1,
                    R.drawable.vipup_details_banner_templates,
                    "1020:1051"
                ),
                IapFeatureBean(
                    1,
                    R.drawable.vipup_details_banner_effects,
                    "1020:1425"
                ),
                IapFeatureBean(0, R.drawable.vipup_details_title_feature),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_ai, featureText = "Unlimited AI"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_effect, featureText = "Exclusive Effect"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_transition, featureText = "Exclusive Transition"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_animation, featureText = "Exclusive Animation"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_filter, featureText = "Unlimited Filter"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_sticker, featureText = "Unlimited Sticker"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_template, featureText = "Unlimited Template"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_footage, featureText = "Unlimited Footage"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_keyframe, featureText = "Keyframe"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_key, featureText = "Chroma Key"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_boomerang, featureText = "Boomerang"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_motion, featureText = "Slow Motion"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_speed, featureText = "Curve Speed Control"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_freeze, featureText = "Time Freeze"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_audio, featureText = "Audio Separation"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_extract, featureText = "Music Extract"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_pip, featureText = "Picture in Picture"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_adjustment, featureText = "Adjustment"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_voicefx, featureText = "VoiceFx"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_title, featureText = "Animated Title"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_logo, featureText = "Exclusive Logo"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_theme, featureText = "Exclusive Theme"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_hd, featureText = "HD Export"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_watermark, featureText = "No Watermark"),
                IapFeatureBean(2, R.drawable.vipup_details_feature_icon_ads, featureText = "No Ads"),
                IapFeatureBean(0, R.drawable.vipup_details_title_app),
                IapFeatureBean(
                    1,
                    R.drawable.vipup_details_banner_exclusive,
                    "1020:871"
                ),
                IapFeatureBean(
                    1,
                    R.drawable.vipup_details_banner_watermark,
                    "1020:871"
                ),
                IapFeatureBean(0, R.drawable.vipup_details_title_update),
                IapFeatureBean(5)
            )

            5 -> {
                PromotionEvents.countdownFlow(false)
            }

            6 -> resolveProducts()
            7 -> checkProState()
            8 -> checkProState()
            // Case 10 is the only case that returns the bundle product.
            10 -> VipProductConfig.getBundleProduct()
            11 -> checkProState()
            12 -> checkProState()
            13 -> resolveProducts()
            14 -> checkProState()
            // Case 15 is in neither checkProState group, so it returns AppSettings.isLifetimePro.
            15 -> checkProState()
            else -> {
                "no valid sku"
            }
        }
}
