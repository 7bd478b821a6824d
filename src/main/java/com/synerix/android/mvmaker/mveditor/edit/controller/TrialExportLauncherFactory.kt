/*
 * Each invocation registers a start-for-result launcher in the owner's activity registry under a
 * fixed key, sending results to ExportResultCallback with owner and 1. This register overload
 * takes no lifecycle owner, so the launcher stays registered until unregister() is called.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.contract.ActivityResultContracts

class TrialExportLauncherFactory(
    private val owner: LiveWindowViewController
) : () -> androidx.activity.result.ActivityResultLauncher<android.content.Intent> {
    override fun invoke(): androidx.activity.result.ActivityResultLauncher<android.content.Intent> {
        return owner.editActivity.activityResultRegistry.register(
            "iap_trial_export_dialog",
            ActivityResultContracts.StartActivityForResult(),
            ExportResultCallback(owner, 1)
        )
    }
}
