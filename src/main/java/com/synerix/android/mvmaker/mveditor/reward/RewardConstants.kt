/*
 * Holds reward helpers as argument-less lambdas that each produce one value per call: VIP
 * products, AppSettings switches, a named MMKV store, remote social-media config parsed from JSON,
 * fixed messages and new helper objects. Nothing is cached, so every call recomputes its value.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.recyclerview.widget.PagerSnapHelper
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import com.tencent.mmkv.MMKV
import config.ConfigFlags
import remoteconfig.RemoteConfigs
import app.iap.sku.IapRemoveAdSkuBean

internal val Slot0 = {
    VipProductConfig.getVipProducts()
}

internal val Slot1 = {
    AppSettings.isRewardEnabled()
}

internal val Slot2 = {
    AppSettings.isRewardWaitingEnabled()
}

/**
 * Slot7 makes the same call with the same argument.
 */
internal val Slot3 = {
    AppSettings.isProTrialEnabled(true)
}

// Null when the MMKV store cannot be opened.
internal val Slot4 = {
    runCatching { MMKV.mmkvWithID("reward_pro_feature") }.getOrNull()
}

internal val Slot5 = {
    "rewardParam is null"
}

internal val Slot6 = {
    AppSettings.isExportTrialEnabled(true)
}

internal val Slot7 = {
    AppSettings.isProTrialEnabled(true)
}

/**
 * When skipRemoteConfig is set, the remote config store is not read at all.
 */
internal val Slot8 = {
    val descriptor =
        if (ConfigFlags.skipRemoteConfig) "" else RemoteConfigs.getInstance().getString("social_media_config")
    GsonHelper.fromJson(RemoteSocialMedias::class.java, descriptor)
}

internal val Slot9 = {
    "binding is not Initialized"
}

/**
 * Gives the same message text as Slot5.
 */
internal val Slot10 = {
    "rewardParam is null"
}

/**
 * Each call returns a new instance, since a snap helper attaches to one RecyclerView at a time.
 */
internal val Slot11 = {
    PagerSnapHelper()
}

internal val Slot12 = {
    IapRemoveAdSkuBean()
}
