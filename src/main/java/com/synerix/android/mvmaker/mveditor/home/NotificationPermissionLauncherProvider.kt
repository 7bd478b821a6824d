/*
 * Registers a notification permission request under a fixed key in the home activity's result
 * registry and returns the launcher.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.core.splashscreen.MultiTypeCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class NotificationPermissionLauncherProvider(private val activity: HomeActivity) : () -> ActivityResultLauncher<String> {
    /**
     * This overload takes no lifecycle owner, so the launcher stays registered until unregister is
     * called on it.
     */
    override fun invoke(): ActivityResultLauncher<String> = activity.activityResultRegistry.register(
        "notification_permission",
        ActivityResultContracts.RequestPermission(),
        @Suppress("UNCHECKED_CAST") (MultiTypeCallback(19) as androidx.activity.result.ActivityResultCallback<Boolean>)
    )
}
