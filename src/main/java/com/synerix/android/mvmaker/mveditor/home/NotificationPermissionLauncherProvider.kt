package com.synerix.android.mvmaker.mveditor.home

import androidx.core.splashscreen.b_2
import contract.ResultContract

class NotificationPermissionLauncherProvider(private val activity: HomeActivity) : Function0<Any> {
    /**
     * Registered without a lifecycle owner, so it stays until unregistered.
     */
    override fun invoke() = activity.activityResultRegistry.register(
        "notification_permission",
        ResultContract(0),
        b_2(19)
    )
}
