/*
 * When invoked, registers a ResultContract under "registry_material" with the activity's result
 * registry and returns the launcher; each result goes to onSelectedResultPip with that key.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import contract.ResultContract

class RegistryMaterialLauncher(
    private val controller: EditViewControllerManager
) : () -> Any {
    override fun invoke() =
        controller.activity.activityResultRegistry.register("registry_material", ResultContract()) {
            controller.pipEffectViewController.onSelectedResultPip(
                it,
                "registry_material"
            )
        }
}
