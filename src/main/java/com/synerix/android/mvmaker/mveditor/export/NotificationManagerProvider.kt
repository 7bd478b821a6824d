/*
 * Fetches the system NotificationManager through the export service; the unchecked cast throws if
 * getSystemService returns null or another type.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.app.NotificationManager
import android.content.Context

public final class NotificationManagerProvider(private val exportService: ExportService) : () -> NotificationManager {
  override fun invoke(): NotificationManager {
    val exportService = this.exportService
    val systemService: Any ? = exportService.getSystemService(Context.NOTIFICATION_SERVICE)
    return systemService as NotificationManager
  }
}
