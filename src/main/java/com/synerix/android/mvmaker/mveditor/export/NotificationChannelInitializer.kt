/*
 * Registers a silent export channel on the service's NotificationManager, then returns a
 * notification builder for that channel. The builder shows the exporting title, 0% text and an
 * empty progress bar, and tapping it opens ExportActivity.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import com.vidma.editor.R
import androidx.core.app.NotificationCompat

public final class NotificationChannelInitializer(private val exportService: ExportService) : () -> NotificationCompat.Builder {
  override fun invoke(): NotificationCompat.Builder {
    val notificationChannel = NotificationChannel("channel_id_export_video", "vidma_video_export", 3)
    notificationChannel.setDescription("")
    // A null sound makes the channel silent; setOnlyAlertOnce below likewise keeps later updates
    // of an already shown notification from alerting again.
    notificationChannel.setSound(null, null)
    notificationChannel.setLightColor(-65536)
    (exportService.lazyHelper.value as NotificationManager).createNotificationChannel(notificationChannel)
    val spannableStringBuilder = NotificationCompat.Builder(exportService, "channel_id_export_video")
    spannableStringBuilder.setSmallIcon(R.drawable.ic_notification_export)
    spannableStringBuilder.setOnlyAlertOnce(true)
    spannableStringBuilder.setContentTitle(exportService.getString(R.string.vidma_exporting))
    spannableStringBuilder.setContentText("0%")
    spannableStringBuilder.setWhen(System.currentTimeMillis())
    // A maximum of 100 matches the percentage in the content text, so a later update can pass the
    // same number to both.
    spannableStringBuilder.setProgress(100, 0, false)
    spannableStringBuilder.setContentIntent(
      PendingIntent.getActivity(
        exportService,
        1000,
        Intent(
          exportService,
          ExportActivity::class.java
        ),
        201326592
      )
    )
    return spannableStringBuilder
  }
}
