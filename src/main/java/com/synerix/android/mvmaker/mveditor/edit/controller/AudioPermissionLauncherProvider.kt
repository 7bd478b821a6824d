/*
 * Supplies, on each call, a launcher for the audio permission request, registered on the
 * controller's activity result registry under a fixed key. The Boolean grant result is delivered
 * to ActivityResultHandler for that controller.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class AudioPermissionLauncherProvider(private val controller: AudioEditController) : () -> ActivityResultLauncher<String> {
    override fun invoke(): ActivityResultLauncher<String> {
        val m = controller
        // The registry is used directly, with no lifecycle owner, so the result callback is not
        // tied to any lifecycle.
        val launcher = m.activity.activityResultRegistry.register(
            "request_audio_permission",
            ActivityResultContracts.RequestPermission(),
            ActivityResultHandler(m, 0) as androidx.activity.result.ActivityResultCallback<Boolean>
        )
        return launcher
    }
}
