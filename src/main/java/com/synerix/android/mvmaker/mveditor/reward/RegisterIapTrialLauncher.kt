/*
 * Registers a launcher on the manager's activity result registry under the key "iap_trial_dialog",
 * using the contract returned by d.d_2(). Each result is handed to a RewardResultListener built
 * from the manager and the value 2.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

internal class RegisterIapTrialLauncher(private val manager: RewardManager) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        return with(manager.activity) {
            activityResultRegistry.register(
                "iap_trial_dialog",
                d.d_2(),
                RewardResultListener(manager, 2)
            )
        }
    }
}
