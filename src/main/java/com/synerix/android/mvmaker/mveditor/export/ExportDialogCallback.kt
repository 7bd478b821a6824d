package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.FragmentActivity
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper

/**
 * The export dialog's confirm when the result page opens it again (CompileProjectFragment
 * .showExportDialog): the page exports the project anew with the chosen settings, the watermark
 * drawn into the timeline first as for the first export (EngineHolder).
 */
class ExportDialogCallback(
    private val project: MediaEditProject,
    private val fragment: CompileProjectFragment,
    @Suppress("UNUSED_PARAMETER") activity: FragmentActivity
) : (ExportParam) -> Unit {
    override fun invoke(exportParam: ExportParam) {
        fragment.exportParam = exportParam
        WatermarkHelper.addWatermark(project.timeline)
        fragment.exportViewModel.startExport(project, exportParam)
        fragment.exportReported = false
    }
}
