package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class AddMusicPickerFactory(
    private val controller: AudioEditController,
) : () -> ActivityResultLauncher<String> {
    override fun invoke(): ActivityResultLauncher<String> =
        controller.activity3.activityResultRegistry.register(
            "sel_add_music", ActivityResultContracts.GetContent(), ActivityResultHandler(controller, 1)
        )
}
