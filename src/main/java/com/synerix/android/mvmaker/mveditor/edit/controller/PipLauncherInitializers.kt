package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import contract.MaterialResultContract

/** lazy launcher of the material picker that adds pip clips (PipResultCallback kind 1). */
internal class AlbumLauncherInitializer(private val owner: PipEffectViewController) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        val callback = PipResultCallback(owner, 1)
        return owner.editActivity.activityResultRegistry.register(
            "registry_pip_album", MaterialResultContract(),
            ActivityResultCallback<ActivityResult> { callback.onActivityResult(it) }
        )
    }
}

/** lazy launcher of the material picker that replaces the selected pip clip (PipResultCallback kind 0). */
internal class ReplaceLauncherInitializer(private val owner: PipEffectViewController) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        val callback = PipResultCallback(owner, 0)
        return owner.editActivity.activityResultRegistry.register(
            "registry_pip_replace", MaterialResultContract(),
            ActivityResultCallback<ActivityResult> { callback.onActivityResult(it) }
        )
    }
}

/** Once the pip track is laid out, its clip views are placed from the project. */
internal class PipTrackLayoutCallback(private val owner: PipEffectViewController) : () -> Unit {
    override fun invoke() {
        owner.pipTrackContainer.layoutClips(
            owner.timeLineView.getTimelinePixelsPerMs(),
            owner.trackContainer.getLastVideoClipEndPoint()
        )
    }
}
