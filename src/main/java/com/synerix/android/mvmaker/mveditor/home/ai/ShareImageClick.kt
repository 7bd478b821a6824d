package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.base.AtlasFileProvider
import java.io.File

/**
 * The result screen's share button: offers the created image at [filePath] to other apps through
 * the system chooser (content URI from the app's file provider).
 */
class ShareImageClick(private val host: AiProcessActivity, private val filePath: String) : (View) -> Unit {
    override fun invoke(v: View) {
        val context = host.applicationContext
        val uri = AtlasFileProvider.getUriForFile(context, context.packageName + ".fileProvider", File(filePath))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        host.startActivity(Intent.createChooser(intent, null))
    }
}
