package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import app.util.CommonUtils
import com.synerix.android.mvmaker.base.AtlasFileProvider
import com.synerix.android.mvmaker.base.shareContent
import share.ShareParams
import java.io.File

/**
 * Share button of GifPreviewActivity: hands the previewed GIF to the system chooser through the
 * app's file provider, as ShareClickListener does for the video player. Nothing happens while the
 * activity has no media or no path.
 */
internal class GifShareClickListener(private val activity: GifPreviewActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val info = activity.mediaInfo ?: return
        val filePath = info.validFilePath
        if (filePath.isBlank()) return
        com.google.common.base.m_2.j0("ve_1_6_2_player_share")
        val appContext = activity.applicationContext
        val uri = AtlasFileProvider.getUriForFile(appContext, appContext.packageName + ".fileProvider", File(filePath))
        val intent = Intent("app_global_share_action")
        intent.putExtra("app_global_share_event", "ve_1_5_3_preview_share")
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(activity, 102, intent, 201326592)
        val params = ShareParams(1)
        params.uris = arrayListOf(uri)
        params.mimeType = "image/gif"
        params.showChooser = true
        if (!shareContent(activity, params, pendingIntent.intentSender)) {
            CommonUtils.logError("***", ShareFailedMessage.shareFailedInstance)
        }
    }
}
