package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.reward.RewardManager

/**
 * Shows the reward offer for [entrance] (RewardManager.tryShowReward); [showAd] forces its dialog,
 * and a repeated trial keeps its default (no).
 */
internal fun RewardManager.tryShowRewardDefaults(entrance: String, showAd: Boolean = false): Boolean =
    tryShowReward(entrance, false, showAd)
