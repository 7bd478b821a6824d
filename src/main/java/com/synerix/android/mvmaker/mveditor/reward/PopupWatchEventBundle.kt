/*
 * Fills a Bundle for a popup-entrance watch event. It sets the feature as type, is_first to yes
 * only when App.debugEnabled is set, from to AppSettings.source(), id to default, and num from
 * KeyboardUtils.eventNum keyed on ve_ads_incentive_watch.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import util.KeyboardUtils

internal class PopupWatchEventBundle(
    private val feature: String
) : (Bundle) -> Unit {

    override fun invoke(b: Bundle) {
        b.putString("entrance", "popup")
        b.putString("type", feature)
        b.putString("is_first", if (App.debugEnabled) "yes" else "no")
        b.putString("from", AppSettings.source())
        b.putString("id", "default")
        b.putString("num", KeyboardUtils.eventNum("ve_ads_incentive_watch"))
    }
}
