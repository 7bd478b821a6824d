package com.synerix.android.mvmaker.mveditor.reward

// The reward parameters of a resource, in the call form `RewardParam.CREATOR.x(...)` Kotlin callers use.

/** Parameters of a resource's reward without an entrance (RewardParamCreator.createParam(obj, null)). */
fun RewardParamCreator.createParamFromObject(obj: Any?): RewardParam = RewardParamCreator.createParam(obj, null)

/** Parameters for unlocking a resource from the entrance from (null: none). */
fun RewardParamCreator.createUnlockParam(obj: Any?, from: String?): RewardParam = RewardParamCreator.createParam(obj, from)
