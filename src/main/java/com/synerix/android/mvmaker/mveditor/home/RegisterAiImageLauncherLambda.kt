/*
 * Registers an activity-result launcher under the key "edit_ai_image" in the controller activity's
 * registry. It uses d.d_2() as the contract and a CallbackDispatcher built from the controller and
 * 25.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.result.ActivityResultLauncher
import app.callback.CallbackDispatcher

internal class RegisterAiImageLauncherLambda(private val controller: HomeTabController) :
    () -> ActivityResultLauncher<*> {
    override fun invoke(): ActivityResultLauncher<*> {
        return controller.activity.activityResultRegistry.register(
            "edit_ai_image",
            d.d_2(),
            CallbackDispatcher(controller, 25)
        )
    }
}
