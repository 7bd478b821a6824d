/*
 * Fills a Bundle with entrance proexport, the reward item's key as type and id default;
 * WatchAdClickHandler pairs it with ve_ads_incentive_load_fail.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import sku.RewardItem

internal class ProExportEntranceEventBundle(private val item: RewardItem) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("entrance", "proexport")
        b.putString("type", item.item.key)
        b.putString("id", "default")
    }
}
