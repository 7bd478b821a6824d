/*
 * Fills a given Bundle for the popup entrance. It writes the fixed values "popup" and "default",
 * the manager's reward key as "type", "yes" or "no" for first launch, and the source reported by
 * AppSettings.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App

internal class PopupEventBundle2(private val manager: RewardManager) : (Bundle) -> Unit {
    override fun invoke(bundle:  Bundle) {
        bundle.run {
            putString("entrance", "popup")
            putString("type", manager.rewardParam.key)
            putString("is_first", if (App.isFirstLaunch) "yes" else "no")
            putString("from", AppSettings.fromSource())
            putString("id", "default")
        }
    }
}
