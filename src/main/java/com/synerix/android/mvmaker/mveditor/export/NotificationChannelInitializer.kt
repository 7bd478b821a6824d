package com.synerix.android.mvmaker.mveditor.export

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import com.vidma.editor.R
import e0.j0_2

public final class NotificationChannelInitializer(private val exportService: ExportService) : () -> j0_2 {
  /**
   * Creates the export channel, then builds a notification with progress 0 of 100 and the text
   * "0%". Sound is off, so each progress update stays silent. Tapping it opens ExportActivity.
   */
  override fun invoke(): j0_2 {
    val notificationChannel = NotificationChannel("channel_id_export_video", "vidma_video_export", 3)
    notificationChannel.setDescription("")
    notificationChannel.setSound(null, null)
    notificationChannel.setLightColor(-65536)
    (exportService.lazyHelper.value as NotificationManager).createNotificationChannel(notificationChannel)
    val spannableStringBuilder = j0_2(exportService, "channel_id_export_video")
    spannableStringBuilder.v.icon = R.drawable.ic_notification_export
    spannableStringBuilder.c(8, true)
    spannableStringBuilder.e = j0_2.b(exportService.getString(R.string.vidma_exporting))
    spannableStringBuilder.f = j0_2.b("0%")
    spannableStringBuilder.v.`when` = System.currentTimeMillis()
    spannableStringBuilder.m = 100
    spannableStringBuilder.n = 0
    spannableStringBuilder.o = false
    spannableStringBuilder.g =
      PendingIntent.getActivity(
        exportService,
        1000,
        Intent(
          exportService,
          ExportActivity::class.java
        ),
        201326592
      )
    return spannableStringBuilder
  }
}
