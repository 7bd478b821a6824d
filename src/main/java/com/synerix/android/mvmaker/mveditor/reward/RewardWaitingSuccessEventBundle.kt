/*
 * Fills a Bundle for a successful watch from the waiting dialog. Entrance comes from the dialog,
 * not a fixed string; type is the feature, from is AppSettings.source(), and num comes from
 * KeyboardUtils.eventNum keyed on ve_ads_incentive_watch_succ. No id is set.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import util.KeyboardUtils

internal class RewardWaitingSuccessEventBundle(
    private val dialog: RewardWaitingDialog,
    private val feature: String,
) : (Bundle) -> Unit {

    override fun invoke(b: Bundle) {
        b.putString("entrance", dialog.entrance)
        b.putString("type", feature)
        b.putString("is_first", if (App.debugEnabled) "yes" else "no")
        b.putString("from", AppSettings.source())
        b.putString("num", KeyboardUtils.eventNum("ve_ads_incentive_watch_succ"))
    }
}
