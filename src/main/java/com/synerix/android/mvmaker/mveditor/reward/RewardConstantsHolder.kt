package com.synerix.android.mvmaker.mveditor.reward

import com.synerix.android.mvmaker.base.AppSettings
import app.iap.sku.IapSkuBean
import com.tencent.mmkv.MMKV

/**
 * The reward screens' settings, each a block read when its lazy value is first needed
 * (ProFeatureTrialDialog, RewardManager).
 */
object RewardConstants {
    /** The VIP products and their prices. */
    @JvmField
    val productInfo: () -> IapSkuBean = { Slot0() }

    /** The lifetime plan is offered instead of the yearly one. */
    @JvmField
    val lifetime: () -> Boolean = { AppSettings.isLifetime() }

    /** The monthly plan is offered: only when neither the yearly nor the lifetime plan is. */
    @JvmField
    val monthly: () -> Boolean = { !AppSettings.isYearlyPro && !AppSettings.isLifetimePro }

    /** A one-time (consumable) export purchase is offered instead of a plan: no such offer is configured. */
    @JvmField
    val oneTimePurchase: () -> Boolean = { false }

    /** The pro trial dialog is the unlock path (RewardManager.tryShowReward tries it first). */
    @JvmField
    val SOCIAL_FOLLOW_ENABLED: () -> Boolean = { Slot3() }

    /**
     * Read by RewardManager.tryShowReward as "the reward dialog opens only when forced": true
     * while rewards are switched off (AppSettings.isRewardEnabled).
     */
    @JvmField
    val ADS_REWARD_ENABLED: () -> Boolean = { !Slot1() }
}

/** The reward unlock store (RewardPrefs.lazyPrefs): "reward_pro_feature", null when it can't be opened. */
object RewardPrefsInitializer : () -> MMKV? {
    override fun invoke(): MMKV? = Slot4()
}
