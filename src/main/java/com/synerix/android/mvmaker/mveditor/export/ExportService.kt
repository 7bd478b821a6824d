/*
 * Exports the current streaming project inside a MainScope that onStartCommand launches. Progress
 * is shown in a foreground notification. A request without start_export, or with no current
 * project, stops the service. A valid request first cancels the previous scope, and onDestroy
 * cancels the scope as well.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExportService : Service() {

    private var exportJob: CoroutineScope? = null

    // 通知
    val lazyHelper = lazy(NotificationManagerProvider(this))
    private val notificationBuilderLazy by lazy(NotificationChannelInitializer(this))

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val startExport = intent?.getBooleanExtra("start_export", false) ?: false
        val project = StreamingProjectManager.currentProject
        if (startExport && project != null) {
            val exportJob = exportJob
            if (exportJob != null) {
                exportJob.cancel()
            }
            this.exportJob = MainScope().also { scope ->
                scope.launch { collectProjectState(project) }
            }
        } else {
            stopSelf()
        }
        // The system will not recreate the service after killing it.
        return START_NOT_STICKY
    }

    fun updateProgressNotification(progress: Int) {
        // On Android 12 and later no notification is posted or removed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        if (ActivityAdCounter.hasStartedActivity()) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            val builder = notificationBuilderLazy
            builder.run {
                setContentText("$progress%")
                setProgress(100, progress, false)
                setOngoing(true)
                // setProgress(100, progress) treats progress as a percentage: 40 shows "40%" and a
                // bar at 40 of 100.
                startForeground(123, build())
            }
        }
    }

    override fun onDestroy() {
        exportJob?.let { it.cancel() }
        exportJob = null
        super.onDestroy()
    }
}
