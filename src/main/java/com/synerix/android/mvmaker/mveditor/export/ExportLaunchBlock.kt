package com.synerix.android.mvmaker.mveditor.export

import app.storage.CompressUiState
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import kotlinx.coroutines.CoroutineScope

/** The block ExportViewModel.startExport launches on the IO dispatcher: runs the project's export into [cacheDirectory]. */
fun ExportLaunchBlock(
    exportParam: ExportParam,
    project: MediaEditProject,
    cacheDirectory: CompressUiState,
    viewModel: ExportViewModel
): suspend CoroutineScope.() -> Unit = {
    ExportProjectCoroutine(exportParam, project, cacheDirectory, viewModel)()
}
