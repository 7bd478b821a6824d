/*
 * Registers a multiple-permission request with the activity's result registry under the key
 * request_audio_permission. Results go to ActivityResultDispatcher with code 2, and the call
 * returns the launcher.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class RequestAudioPermissionAction(
    private val fragment: TemplateEditFragment
) : Function0<ActivityResultLauncher<Array<String>>> {
    override fun invoke() = fragment.requireActivity().activityResultRegistry.register(
        "request_audio_permission",
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultDispatcher(fragment, 2)::onActivityResult
    )
}
