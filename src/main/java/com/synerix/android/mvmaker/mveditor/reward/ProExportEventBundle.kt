/*
 * Fills a Bundle with fixed "entrance" and "id" values, the reward item's key as "type", and an
 * "is_first" flag taken from App.debugEnabled.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App
import app.iap.sku.RewardItem2

class ProExportEventBundle(private val item: RewardItem2) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "entrance",
            "proexport"
        )
        bundle.putString("type", item.item.key)
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("id", "default")
    }
}
