/*
 * Handles a successful incentive-ad watch from the waiting dialog: logs the success event with its
 * parameters, records the reward and closes the dialog with RESULT_OK. Unlike RewardSuccessAction,
 * it neither calls RewardTracker nor a callback; success is reported only through the activity
 * result.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.app.Activity
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import com.google.common.base.l0
import stats.eventCount

internal class WatchSuccessHandler(
    private val dialog: RewardWaitingDialog,
    private val feature: String
) : wg.a_2 {
    override fun invoke() {
        "ve_ads_incentive_watch_succ".l0 {
            putString("entrance", dialog.entrance)
            putString("type", feature)
            putString("is_first", if (App.isFirstLaunch) "yes" else "no")
            putString("from", AppSettings.currentFrom())
            putString("id", "default")
            putString("num", "ve_ads_incentive_watch_succ".eventCount())
        }

        RewardPrefs.recordReward(dialog.rewardParam)
        // The result is set before finish so that the launching screen receives RESULT_OK.
        dialog.setResult(Activity.RESULT_OK)
        dialog.finish()
    }
}
