/*
 * Registers a MaterialResultContract with the owner activity's result registry under a fixed key,
 * sending results to a PipResultCallback for the owner.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import contract.MaterialResultContract

internal class PipRegistryLambda(
    private val owner: PipEffectViewController,
) : Function0<Any> {
    override fun invoke(): Any {
        return owner.editActivity.activityResultRegistry.register("registry_pip_material", MaterialResultContract(), PipResultCallback(owner, 1))
    }
}
