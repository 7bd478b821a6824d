/*
 * Runs after an incentive ad has been watched: logs the success event with its parameters, then
 * tells RewardTracker, records the reward in RewardPrefs and notifies the manager's callback that
 * the feature is purchased.
 */
package com.synerix.android.mvmaker.mveditor.reward

import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import com.google.common.base.l0
import stats.eventCount
import tracking.RewardTracker

internal class RewardSuccessAction(
    private val manager: RewardManager,
    private val feature: String
) : wg.a_2 {
    override fun invoke() {
        "ve_ads_incentive_watch_succ".l0 {
            putString("entrance", manager.entrance)
            putString("type", feature)
            putString("is_first", if (App.isFirstLaunch) "yes" else "no")
            putString("from", AppSettings.currentFrom())
            putString("id", "default")
            // Counts the success event, the same value RewardWatchSuccessBundle writes.
            putString("num", "ve_ads_incentive_watch_succ".eventCount())
        }

        RewardTracker.onRewardEarned(manager.rewardParam)
        RewardPrefs.recordReward(manager.rewardParam)
        // The callback is optional; with none set, the reward is still tracked and stored.
        manager.callback?.onPurchased()
    }
}
