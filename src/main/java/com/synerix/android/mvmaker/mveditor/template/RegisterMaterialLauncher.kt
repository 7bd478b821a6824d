/*
 * Registers a launcher on the host activity's result registry under the fixed key
 * "registry_replace_material".
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.result.ActivityResultLauncher
import d.d_2

class RegisterMaterialLauncher(private val fragment: TemplateEditFragment) :
    () -> ActivityResultLauncher<*> {

    override fun invoke(): ActivityResultLauncher<*> {
        // Registering without a lifecycle owner means the launcher stays registered until
        // unregister is called on it.
        return fragment.requireActivity().activityResultRegistry.register(
            "registry_replace_material",
            d_2(),
            ActivityResultDispatcher(
                fragment,
                1
            )
        )
    }
}
