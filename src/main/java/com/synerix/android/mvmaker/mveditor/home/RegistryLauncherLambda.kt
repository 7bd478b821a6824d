package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.result.contract.ActivityResultContracts

class RegistryLauncherLambda(private val activity: HomeActivity) : () -> Any {
    /**
     * Registration without a lifecycle owner stays active until the returned launcher is
     * unregistered.
     */
    override fun invoke(): Any = activity.activityResultRegistry.register("registry_material", ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(activity,  0))
}
