/*
 * Registers a launcher under the key registry_material, using the contract from d.d_2() and
 * routing results to HomeActivityResultCallback. This register overload takes no lifecycle owner,
 * so the launcher is not lifecycle-bound.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class RegistryLauncherLambda(private val activity: HomeActivity) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> = activity.activityResultRegistry.register("registry_material", d.d_2(), HomeActivityResultCallback(activity, 0))
}
