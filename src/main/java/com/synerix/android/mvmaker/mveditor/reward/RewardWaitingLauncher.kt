/*
 * Supplies an ActivityResultLauncher for the reward waiting screen. It is registered on the host
 * activity's registry under the key iap_reward_waiting, with AcknowledgeCallback(dialog, 5)
 * handling the result.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback

internal class RewardWaitingLauncher(
    private val dialog: RewardProFeatureDialog,
) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        // Registering on the registry directly binds no lifecycle owner, so the launcher stays
        // registered until unregister is called on it.
        return dialog.requireActivity().activityResultRegistry.register(
            "iap_reward_waiting",
            ActivityResultContracts.StartActivityForResult(),
            AcknowledgeCallback(dialog, 5),
        )
    }
}
