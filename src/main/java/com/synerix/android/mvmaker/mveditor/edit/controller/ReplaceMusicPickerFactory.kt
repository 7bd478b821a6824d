/*
 * Registers an activity-result launcher under the key "sel_replace_music" on the controller's
 * activity. Each result goes to an ActivityResultHandler tagged 2. The add-music factory uses tag
 * 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class ReplaceMusicPickerFactory(
    private val controller: AudioEditController,
) : () -> ActivityResultLauncher<android.content.Intent> {
    override fun invoke(): ActivityResultLauncher<android.content.Intent> =
        controller.activity.activityResultRegistry.register(
            "sel_replace_music", d.d_2(),
            ActivityResultHandler(controller, 2)
        )
}
