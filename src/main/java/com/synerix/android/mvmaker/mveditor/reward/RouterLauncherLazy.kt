/*
 * Registers, when invoked, a start-for-result launcher on the router's activity, keyed by its
 * feature's key, with results going to an AcknowledgeCallback built with the router and 4.
 */
package com.synerix.android.mvmaker.mveditor.reward

import androidx.activity.result.ActivityResultLauncher
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback
import contract.StartForResultContract

private class RouterLauncherLazy(
    private val router: RewardRouter
) : () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> {
        return router.activity.activityResultRegistry.register(
            router.feature.key,
            StartForResultContract(),
            AcknowledgeCallback(router, 4),
        )
    }
}
