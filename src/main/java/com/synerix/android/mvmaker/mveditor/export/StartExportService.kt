package com.synerix.android.mvmaker.mveditor.export

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.delay

/**
 * Starts ExportService with "start_export" set (ExportProjectCoroutine, below API 31), retrying
 * every 200 ms while the start is refused, as StartExportServiceCoroutine does.
 */
object StartExportService {
    suspend fun startService(context: Context) {
        while (true) {
            try {
                val intent = Intent(context, ExportService::class.java)
                intent.putExtra("start_export", true)
                context.startService(intent)
                return
            } catch (e: Exception) {
                delay(200L)
            }
        }
    }
}

/** The running application as the export code names it (coil.request.p_2.c(), App.instance). */
object AppContext {
    fun getApplication(): Context = coil.request.p_2.c()
}
