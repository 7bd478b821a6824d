/*
 * Suspending export step that first exports the project as a template when requested, then creates
 * a temporary output file. The file gets a ".gif" suffix for GIF exports and no suffix otherwise.
 * Then, on the main thread, it records the start time and starts the project export with VIP
 * status and the GIF time range.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Build
import app.cache.CompressUiState
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.template.TemplateExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportProjectCoroutine(
    private val exportParam: ExportParam,
    private val project: MediaEditProject,
    private val cacheDirectory: CompressUiState,
    private val viewModel: ExportViewModel
) {
    suspend operator fun invoke() {
        if (exportParam.exportTemplate) {
            TemplateExporter(project, exportParam).exportTemplate()
        }

        val suffix = if (exportParam.exportGif) {
            ".gif"
        } else ""
        // When no temp file can be created, the call returns without starting any export.
        val file = cacheDirectory.createTempFile(suffix = suffix) ?: return

        withContext(Dispatchers.Main) {
            // Set just before startExport, so elapsed time is measured from the actual start.
            viewModel.exportStartTime = System.currentTimeMillis()
            val isVip = AppSettings.isVip()
            project.startExport(
                file, isVip, exportParam.gifStartTimeUs, exportParam.gifEndTimeUs
            )
            // Only below API level 31 is the export service also started, from a launched
            // coroutine.
            if (Build.VERSION.SDK_INT < 31) {
                com.bumptech.glide.c_2.Z(viewModel).launch {
                    StartExportService.startService(AppContext.getApplication())
                }
            }
        }
    }
}
