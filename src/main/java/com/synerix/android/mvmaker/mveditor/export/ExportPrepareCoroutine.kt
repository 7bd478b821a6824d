/*
 * Compiles the current project to a temporary file at a fixed 480 resolution and 30 fps, within
 * the export trim range, and passes the premium flag to compile. On API levels below 31 it then
 * launches StartExportServiceCoroutine.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.base.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class ExportPrepareCoroutine(
    private val mediaEditProject: MediaEditProject,
    private val exportParam: ExportParam,
    private val exportViewModel: ExportViewModel,
    private val tempFile: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mediaEditProject.setExportResolution(480)
        mediaEditProject.setExportFps(30)
        mediaEditProject.compile(tempFile, AppSettings.isPremium(), exportParam.trimStartUs, exportParam.trimEndUs)
        // The service launch is skipped from API 31 on. It runs in viewModelScope, so it lives as
        // long as the view model, not this coroutine's scope.
        if (Build.VERSION.SDK_INT < 31) {
            exportViewModel.viewModelScope.launch(block = StartExportServiceCoroutine())
        }
    }
}
