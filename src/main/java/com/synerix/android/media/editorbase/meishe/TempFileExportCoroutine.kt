/*
 * Retries a failed export by compiling into a temporary file. It picks a ".gif" suffix when the
 * configured encoder is gif and creates the file from the cover result. Then, on the main thread,
 * it either recompiles into that file or reports the failure and cleans up.
 */
package com.synerix.android.media.editorbase.meishe

import analytics.onEvent
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class TempFileExportCoroutine(
    private val compiler: MeiSheVideoCompiler,
    private val timeline: NvsTimeline
){
    suspend fun run(){
        val suffix = if(compiler.compileConfigurations["video encoder name"] == "gif") {
            ".gif"
        } else {
            ""
        }
        val tmpFile = compiler.getCoverResult().createTempFile(suffix = suffix)
        // The compile and cleanup calls run on the main dispatcher, without a re-dispatch if the
        // caller is already there.
        withContext(Dispatchers.Main.immediate) {
            if (tmpFile != null) {
                compiler.isCoverSkipped = true
                onEvent("dev_export_failed_retry")
                compiler.compile(tmpFile, compiler.compileConfigurations, true)
            } else {
                Logger.e("MeiSheVideoCompiler", MeisheLazyProvider.TEMP_FILE_ERROR)
                compiler.onCompileFailed(timeline)
                // Deletion is launched in GlobalScope on IO and not awaited, so clearCover can run
                // before the file is gone.
                GlobalScope.launch(Dispatchers.IO) { deleteCompileFile(compiler) }
                compiler.clearCover()
            }
        }
    }
}
