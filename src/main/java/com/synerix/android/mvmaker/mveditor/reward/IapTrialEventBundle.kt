/*
 * Fills a given Bundle with the manager's reward parameter, putting its key under "type" and its
 * socialMedia under "from".
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

internal class IapTrialEventBundle(private val manager: RewardManager) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("type", manager.rewardParam.key)
            putString("from", manager.rewardParam.socialMedia)
        }
    }
}
