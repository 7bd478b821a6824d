/*
 * Fills an analytics parameter Bundle for an incentive-ad watch event with the manager's entrance,
 * the feature type, a first-launch flag, the current source, a fixed id and a count.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import stats.eventCount

private class RewardAdsWatchBundle(
    private val manager: RewardManager,
    private val feature: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", manager.entrance)
        bundle.putString("type", feature)
        // The flag is written as the strings yes or no, not as a boolean.
        bundle.putString("is_first", if (App.isFirstLaunch) "yes" else "no")
        bundle.putString("from", AppSettings.currentFrom())
        bundle.putString("id", "default")
        // The count is for the plain watch event; RewardWatchSuccessBundle counts the success
        // event instead.
        bundle.putString("num", "ve_ads_incentive_watch".eventCount())
    }
}
