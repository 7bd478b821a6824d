package com.synerix.android.mvmaker.mveditor.reward

/** The reward offer shown before a pro tool (reverse, freeze, extract) under the pip controller's names. */
typealias EngagingRewardManager = RewardManager
typealias RewardFeature = RewardParam
