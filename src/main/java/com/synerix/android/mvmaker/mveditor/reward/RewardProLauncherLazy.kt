/*
 * Registers, when invoked, a start-for-result launcher on the manager's activity, keyed by the
 * reward parameter's key, with results going to RewardResultListener built with 0.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.activity.result.ActivityResultLauncher
import d.d_2 as StartForResultContract

private class RewardProLauncherLazy(
    private val manager: RewardManager
) : () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> {
        return manager.activity.activityResultRegistry.register(
            manager.rewardParam.key,
            StartForResultContract(),
            RewardResultListener(manager, 0)
        )
    }
}
