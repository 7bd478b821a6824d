package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** lazy launcher of the audio picker that adds a clip (ActivityResultHandler code 1). */
class AddAudioLauncherInitializer(private val owner: AudioEditController) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        val handler = ActivityResultHandler(owner, 1)
        return owner.activity.activityResultRegistry.register(
            "registry_add_audio", d.d_2(), ActivityResultCallback<Any?> { handler.e(it) }
        )
    }
}

/** lazy launcher of the audio picker that replaces the selected clip (ActivityResultHandler code 2). */
class ReplaceAudioLauncherInitializer(private val owner: AudioEditController) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        val handler = ActivityResultHandler(owner, 2)
        return owner.activity.activityResultRegistry.register(
            "registry_replace_audio", d.d_2(), ActivityResultCallback<Any?> { handler.e(it) }
        )
    }
}

/** lazy launcher of the media permission request (ActivityResultHandler code 0 on the answer). */
class PermissionLauncherInitializer(private val owner: AudioEditController) : () -> ActivityResultLauncher<Array<String>> {
    override fun invoke(): ActivityResultLauncher<Array<String>> {
        val handler = ActivityResultHandler(owner, 0)
        return owner.activity.activityResultRegistry.register(
            "registry_audio_permission", ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback<Map<String, Boolean>> { handler.e(it) }
        )
    }
}
