/*
 * Registers a StartActivityForResult launcher under the key "export_project_from_edit_page" and
 * sends its results to an ExportResultCallback of type 0. Because no lifecycle owner is given, the
 * registration lasts until unregister is called on the returned launcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class RegisterExportLauncher(private val owner: LiveWindowViewController) :
    Function0<ActivityResultLauncher<Intent>> {

    override fun invoke(): ActivityResultLauncher<Intent> {
        return owner.activity.activityResultRegistry.register(
            "export_project_from_edit_page",
            ActivityResultContracts.StartActivityForResult(),
            ExportResultCallback(owner, 0)
        )
    }
}
