/*
 * Fills the Bundle that WatchAdClickHandler pairs with ve_ads_incentive_watch: entrance proexport,
 * the reward item's key as type, id default, and num from KeyboardUtils.eventNum keyed on that
 * same event name.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App
import sku.RewardItem
import util.KeyboardUtils

internal class IncentiveWatchEventBundle(
    private val item: RewardItem,
) : (Bundle) -> Unit {

    override fun invoke(b: Bundle) {
        b.putString("entrance", "proexport")
        b.putString("type", item.item.key)
        b.putString("is_first", if (App.debugEnabled) "yes" else "no")
        b.putString("id", "default")
        b.putString("num", KeyboardUtils.eventNum("ve_ads_incentive_watch"))
    }
}
