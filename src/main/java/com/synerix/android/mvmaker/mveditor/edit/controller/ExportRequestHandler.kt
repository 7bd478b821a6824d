/*
 * Decides whether an export request starts at once or first sends the user to a pro-feature trial
 * screen. Premium users export directly. Requests with no locked items export directly too, unless
 * they ask for watermark removal and reward prefs refuse it. Any other request is parked on the
 * controller as pendingExportParam. The trial screen is then opened, except when the second pro
 * list is empty or holds only the watermark item with removal not asked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import app.editor.util.MediaEditUtils

class ExportRequestHandler(
    private val proExport: Boolean,
    private val controller: LiveWindowViewController,
    private val context: EditActivity
) : (ExportParam) -> Unit {
    override fun invoke(exportParam: ExportParam) {
        // Set before any branch, so every path that exports carries this handler's pro flag.
        exportParam.isProExport = proExport
        if (AppSettings.isPremium()) {
            controller.startExport(exportParam)
            return
        }
        val proList = MediaEditUtils.buildProItemList(context, false)
        // True as soon as one item from the list built with false is still locked, which sends the
        // request to the pending path.
        val freeResourceNeedUnlock = proList.any { !it.isUnlocked() }
        val removeWatermark = exportParam.removeWatermark
        if (!freeResourceNeedUnlock) {
            if (!removeWatermark) {
                controller.startExport(exportParam)
                return
            }
            // With nothing locked, removing the watermark still needs reward prefs to allow it;
            // otherwise control falls through to the pending path.
            if (RewardPrefs.canExportWithoutWatermark(true)) {
                controller.startExport(exportParam)
                return
            }
        }
        if (!controller.proExport && !freeResourceNeedUnlock) {
            if (!removeWatermark) {
                controller.startExport(exportParam)
                return
            }
            if (RewardPrefs.canExportWithoutWatermark(true)) {
                controller.startExport(exportParam)
                return
            }
        }
        // Parked here because the later steps read the param back from the controller rather than
        // using the argument.
        controller.pendingExportParam = exportParam
        val subscribe = controller.activity4
        val proItemList = MediaEditUtils.buildProItemList(subscribe, true)
        // No pro items are left, so the plain export button replaces the pro one and the parked
        // param is exported.
        if (proItemList.isEmpty()) {
            controller.binding3.tvProExport.setVisibility(View.GONE)
            controller.binding3.tvExport.setVisibility(View.VISIBLE)
            val pendingExportParam = controller.pendingExportParam
            if (pendingExportParam != null) {
                controller.startExport(pendingExportParam)
            }
            return
        }
        // A lone watermark item does not block an export that keeps the watermark.
        if (!removeWatermark && proItemList.size == 1 && proItemList[0].item.category == "watermark") {
            val pendingExportParam = controller.pendingExportParam
            if (pendingExportParam != null) {
                controller.startExport(pendingExportParam)
            }
            return
        }
        val intent = Intent(subscribe, ExportProFeatureTrialDialog::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(
            "remove_watermark",
            controller.pendingExportParam?.removeWatermark ?: true
        )
        intent.putExtra("export_from_edit_page", true)
        intent.putExtra("entrance", "edit_export")
        intent.putExtra("type", "export")
        controller.templateLazy.value.launch(intent)
    }
}
