/*
 * Registers, when invoked, a start-for-result launcher on the manager's activity under a fixed
 * key, with results going to RewardResultListener built with 1 rather than 0.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.activity.result.ActivityResultLauncher
import d.d_2 as StartForResultContract

private class RewardWaitingLauncherLazy(
    private val manager: RewardManager
) : () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> {
        return manager.activity.activityResultRegistry.register(
            "iap_reward_waiting",
            StartForResultContract(),
            RewardResultListener(manager, 1)
        )
    }
}
