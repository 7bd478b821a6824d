/*
 * Registers an activity-result launcher under key "perform_extract" using ResultContract and a
 * CallbackDispatcher. This overload takes no lifecycle owner, so the launcher stays registered
 * until unregister() is called.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.result.ActivityResultLauncher
import app.callback.CallbackDispatcher
import contract.ResultContract

class PerformExtractLauncher(private val activity: AudioActivity) : () -> ActivityResultLauncher<android.content.Intent> {
    override fun invoke(): ActivityResultLauncher<android.content.Intent> {
        return activity.activityResultRegistry.register(
            "perform_extract", ResultContract(),
            CallbackDispatcher(activity, 15)
        )
    }
}
