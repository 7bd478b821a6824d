/*
 * Opens the export screen for a template project when called with an export parameter, carrying
 * along template facts that ApplyTemplateCoroutine stored on the current activity's intent.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.content.Intent
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportParam

class ExportIntentLauncher(private val controller: TemplateEditViewController) :
    (ExportParam) -> Unit {

    override fun invoke(exportParam: ExportParam) {
        StreamingContextController.stopSync()
        val activity = controller.activity
        val intent = Intent(activity, ExportActivity::class.java).apply {
            putExtra("from", "TemplateProject")
            putExtra("project_type", "template_proj")
            putExtra("export_param", exportParam)
            putExtra("ad_placement", "slideshow_interstitial")
            // If the intent or the extra is missing, this falls back to false, while the string
            // extras below pass through as null.
            putExtra("is_vip_template", activity.intent?.getBooleanExtra("is_vip_template", false) ?: false)
            putExtra("template_stat_id", activity.intent?.getStringExtra("template_stat_id"))
            putExtra("template_type", activity.intent?.getStringExtra("template_type"))
            putExtra("template_entrance", activity.intent?.getStringExtra("template_entrance"))
            putExtra("home_action", activity.intent?.getStringExtra("home_action"))
        }
        // The intent goes out through lazyTimer rather than a direct startActivity call.
        controller.lazyTimer.value.launch(
            intent
        )
    }
}
