/*
 * Starts ExportService with the "start_export" extra set to true, retrying every 200 ms until the
 * start call returns without throwing.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

final class StartExportServiceCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startExport = "start_export"
        // Keep retrying until the service could be started
        while (true) {
            try {
                val app = coil.request.p_2.c()
                val intent = Intent(app, ExportService::class.java)
                intent.putExtra(startExport, true)
                coil.request.p_2.c().startService(intent)
                return
            } catch (e: Exception) {
                // Delay suspends, so cancelling the coroutine ends the retries here with a
                // CancellationException, which the catch does not cover.
                delay(200L)
            }
        }
    }
}
