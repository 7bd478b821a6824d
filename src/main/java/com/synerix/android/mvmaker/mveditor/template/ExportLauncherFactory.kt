/*
 * Registers, on each call, an activity-result launcher for the export flow on the view
 * controller's activity. Results are routed to a ResultCallback bound to the controller.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synerix.android.mvmaker.mveditor.iap.ui.ResultCallback

/**
 * 获取导出启动器
 */
internal class ExportLauncherFactory(private val viewController: TemplateEditViewController) :
    () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        // Registering through the registry without a LifecycleOwner does not tie the launcher to
        // the activity lifecycle. Its holder must call unregister on it.
        return viewController.activity.activityResultRegistry.register(
            "export_project_from_template_edit_page",
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(viewController, 9)
        )
    }
}
