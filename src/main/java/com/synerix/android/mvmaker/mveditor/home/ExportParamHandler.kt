/*
 * Decides whether a requested export is a pro export, then sends it either to the pro-feature
 * trial dialog or straight to the fragment's export. Invoking the handler sets isProExport on the
 * given ExportParam. A pro export is stored on the fragment as exportParams; if there are pro
 * items to show, the dialog is launched through templateLauncher and the project is kept as
 * mediaEngine, otherwise openExport runs. A non-pro export goes straight to openExport.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import app.editor.util.MediaEditUtils

class ExportParamHandler(
    private val activity: FragmentActivity,
    private val project: MediaEditProject?,
    private val fragment: HomeFragmentBase
) : (ExportParam) -> Unit {
    override fun invoke(exportParam: ExportParam) {
        // VIP, an active trial or AI being off make the export non-pro. Otherwise it is pro only
        // when there is a project that either cannot be exported watermark-free or uses pro
        // features.
        exportParam.isProExport = if (AppSettings.isVip() || AppSettings.isTrialActive() || !AppSettings.isAiEnabled()) {
            false
        } else {
            project != null && (!RewardPrefs.canExportWithoutWatermark(true) || MediaEditUtils.hasProFeatures(project.filterInfos, project.mediaInfos, project.captionList, project.pipClips, project.audioClips, project.coverInfo))
        }
        if (exportParam.isProExport) {
            fragment.exportParams = exportParam
            val removeWatermark = MediaEditUtils.buildProItemList(activity, true)
            val showRemoveWatermarkOption = fragment.exportParams?.removeWatermark ?: true
            // The dialog is skipped only when the pro list is empty, or when it holds just the
            // watermark item and the option is off. For example, a lone watermark entry with
            // removeWatermark false goes straight to export.
            if (!removeWatermark.isEmpty() && (showRemoveWatermarkOption || removeWatermark.size != 1 || removeWatermark[0].item.key != "watermark")) {
                val intent = Intent(activity, ExportProFeatureTrialDialog::class.java)
                intent.addFlags(0x20000000)
                intent.putExtra("pro_feature", RewardParam("export"))
                intent.putExtra("entrance", "home_mine")
                intent.putExtra("type", "export")
                intent.putExtra("remove_watermark", showRemoveWatermarkOption)
                fragment.templateLauncher?.launch(intent)
                fragment.mediaEngine = project
            } else {
                val exportParams = fragment.exportParams
                if (exportParams != null) {
                    fragment.openExport(exportParams)
                }
            }
        } else {
            val requestCode = HomeFragmentBase.exportRequestCode
            fragment.openExport(exportParam)
        }
    }
}
