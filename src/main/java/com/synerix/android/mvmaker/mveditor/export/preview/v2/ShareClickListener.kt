/*
 * Shares the exported video through the system share flow. It reads the clip's file path, turns it
 * into a content URI through the app's file provider, and builds a broadcast PendingIntent. It
 * then hands the URI, the MIME type and that intent's IntentSender to shareContent. A missing clip
 * or path ends the tap silently. A false return from shareContent logs the ShareFailedMessage
 * text.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.mvmaker.base.AtlasFileProvider
import app.util.CommonUtils
import share.ShareParams as ShareRequest
import java.io.File

internal class ShareClickListener(private val activity: MediaPlayerActivityV2) : Function1<View, Unit> {



    override fun invoke(view: View) {
        val clipInfo: ClipInfo? = this.activity.mediaInfo
        if(clipInfo == null){
            return
        }
        // A null validFilePath also returns with no feedback to the user.
        val filePath = clipInfo.validFilePath?: return
        val context = this.activity
        com.google.common.base.m_2.j0("ve_1_6_2_player_share")
        val context2 = context.applicationContext
        // Other apps need a content URI, not a raw path, to read the file; the authority is
        // derived from the package name and ".fileProvider".
        val uri = AtlasFileProvider.getUriForFile(
            context2,
            com.mbridge.msdk.dycreator.baseview.a_2.j(context2.packageName, ".fileProvider"),
            File(filePath))
        // This action and event extra travel with the broadcast that fires through the
        // PendingIntent's IntentSender.
        val intent = Intent("app_global_share_action")
        intent.putExtra("app_global_share_event", "ve_1_5_3_preview_share")
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(this.activity, 102, intent, 201326592)
        val contentValues = ShareRequest(1)
        contentValues.uris = arrayListOf(uri)
        contentValues.mimeType = "video/*"
        contentValues.showChooser = true
        // The Boolean result is the only failure signal handled; nothing here catches exceptions.
        if (!com.synerix.android.mvmaker.base.shareContent(context, contentValues, pendingIntent.getIntentSender())) {
            CommonUtils.logError("***", ShareFailedMessage.shareFailedInstance)
        }
    }
}
