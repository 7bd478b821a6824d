package com.synerix.android.mvmaker.mveditor.reward

/** Whether a reward has unlocked a resource: RewardPrefs (isUnlocked) under the preview's name. */
typealias RewardUnlockHelper = RewardPrefs
