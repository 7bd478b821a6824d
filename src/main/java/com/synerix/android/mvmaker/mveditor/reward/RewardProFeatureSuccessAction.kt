/*
 * After a popup rewarded ad succeeds, passes the success event and PopupWatchSuccessEventBundle to
 * m_2.l0 and records the dialog's rewardParam in RewardPrefs. The success state is shown through
 * RewardProFeatureRefreshCoroutine once the dialog is started.
 */
package com.synerix.android.mvmaker.mveditor.reward

import com.google.common.base.m_2

internal class RewardProFeatureSuccessAction(
    private val dialog: RewardProFeatureDialog,
    private val feature: String
) : wg.a_2 {

    override fun invoke() {
        m_2.l0("ve_ads_incentive_watch_succ", PopupWatchSuccessEventBundle(feature))
        RewardPrefs.recordReward(dialog.rewardParam)
        kotlinx.coroutines.f0_2.i(dialog).launchWhenStarted {
            RewardProFeatureRefreshCoroutine(dialog)()
        }
    }
}
