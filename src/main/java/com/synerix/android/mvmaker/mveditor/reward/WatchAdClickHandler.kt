/*
 * Handles the watch-ad click on a pro-export list item. It passes the watch event to m_2.l0, then
 * asks RewardAdAgent to show a rewarded ad, with ProExportWatchSuccessAction run on success. If no
 * ad is shown, the load-fail event is passed instead and the reward waiting screen is launched
 * through the dialog's rewardWaitLauncher with entrance proexport.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.text.TextUtils
import android.view.View
import com.synerix.android.mvmaker.base.ad.RewardAdAgent
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.google.common.base.m_2
import sku.RewardItem

internal class WatchAdClickHandler(
    private val adapter: ExportProFeatureAdapter,
    private val item: RewardItem,
) : (View) -> Unit {

    override fun invoke(v: View) {
        m_2.l0("ve_ads_incentive_watch", IncentiveWatchEventBundle(item))
        val showRewardAd = RewardAdAgent.showRewardAd(
            adapter.dialog,
            ProExportWatchSuccessAction(item, adapter.dialog, adapter),
        )
        // Only when showRewardAd returns false does the waiting screen path run, and only then is
        // rewardPosition updated.
        if (!showRewardAd) {
            m_2.l0("ve_ads_incentive_load_fail", ProExportEntranceEventBundle(item))
            TransitionCallback.launchRewardWaiting(
                adapter.dialog.rewardWaitLauncher,
                adapter.dialog,
                item.item,
                "proexport",
            )
            val param = item.item
            // Remember which item is waiting for the reward, or -1 when it cannot be tracked
            adapter.dialog.rewardPosition =
                if (TextUtils.isEmpty(param.extraId) && TextUtils.isEmpty(param.resourceId)) {
                    -1
                } else {
                    // indexOf also yields -1 if the item is no longer in adapter.items, the same
                    // value as the untracked case.
                    adapter.items.indexOf(item)
                }
        }
    }
}
