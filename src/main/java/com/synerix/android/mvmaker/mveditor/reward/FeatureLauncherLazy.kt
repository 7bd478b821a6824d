/*
 * Supplies, when invoked, a start-for-result launcher registered on the trial dialog's activity
 * result registry, with results going to an AcknowledgeCallback built with the dialog and 3.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback
import contract.StartForResultContract

internal class FeatureLauncherLazy(
    private val dialog: ExportProFeatureTrialDialog
) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        // This overload takes no LifecycleOwner, so the launcher stays registered until the caller
        // unregisters it; the key is shared with RewardWaitingLauncherLazy.
        return dialog.activityResultRegistry.register(
            "iap_reward_waiting",
            StartForResultContract(),
            AcknowledgeCallback(dialog, 3),
        )
    }
}
