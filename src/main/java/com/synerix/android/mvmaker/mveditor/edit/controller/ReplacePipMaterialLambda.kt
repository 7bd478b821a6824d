/*
 * Registers an activity result launcher under "registry_replace_pip_material" with
 * PipResultCallback. Because no lifecycle owner is passed, unregistering is left to whoever holds
 * the returned launcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import contract.StartForResultContract

class ReplacePipMaterialLambda(private val editorContext: EditorContext) : () -> Any {
    override fun invoke(): Any {
        return editorContext.editActivity.activityResultRegistry
            .register(
                "registry_replace_pip_material",
                StartForResultContract(),
                PipResultCallback(editorContext, 0)
            )
    }
}
