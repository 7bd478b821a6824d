/*
 * Builds an activity-result launcher for replacing material, using the controller's activity
 * registry.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.ActivityResultLauncher
import app.callback.CallbackDispatcher
import contract.ResultContract

class MaterialRegistryLauncher(private val clipEditController: ClipEditController) :
    () -> ActivityResultLauncher<android.content.Intent> {
    /**
     * Registers under the fixed key registry_replace_material with no LifecycleOwner, so the
     * launcher stays registered until unregister is called.
     */
    override fun invoke() = clipEditController.activity.activityResultRegistry.register(
        "registry_replace_material",
        ResultContract(),
        CallbackDispatcher(clipEditController, 10)
    )
}
