/*
 * Runs after a rewarded ad in the pro-export dialog succeeds. It passes the success event with
 * WatchSuccessEventBundle to m_2.l0 and records the reward in RewardPrefs and ClipEffectHelper. It
 * then schedules ItemChangedNotifyCoroutine to refresh the item's row.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Looper
import com.synerix.android.mvmaker.mveditor.AdLoadIdleHandler
import com.google.common.base.m_2
import helpers.ClipEffectHelper
import sku.RewardItem

internal class ProExportWatchSuccessAction(
    private val item: RewardItem,
    private val dialog: ExportProFeatureTrialDialog,
    private val adapter: ExportProFeatureAdapter,
) : wg.a_2 {

    override fun invoke() {
        m_2.l0("ve_ads_incentive_watch_succ", WatchSuccessEventBundle(item))

        RewardPrefs.recordReward(item.item)
        ClipEffectHelper.recordWatch(item.item)
        // launchWhenStarted holds the row refresh until the dialog is at least STARTED.
        kotlinx.coroutines.f0_2.i(dialog).launchWhenStarted {
            ItemChangedNotifyCoroutine(adapter, item, dialog)()
        }
        val app = (adapter.dialog.applicationContext)
        app?.let {
            // AdLoadIdleHandler, with argument 3, is queued on the current thread's message queue,
            // so it runs only when that looper next goes idle; nothing is queued when
            // applicationContext is null.
            Looper.myQueue().addIdleHandler(
                AdLoadIdleHandler(app, 3)
            )
        }
    }

}
