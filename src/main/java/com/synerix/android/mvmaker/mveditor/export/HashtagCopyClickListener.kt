/*
 * Click handler that copies the trimmed hashtag to the clipboard under the label vidma_share,
 * passes the vidma_hashtag_added text to app.shared.j_2.C, and passes an event name to m_2.j0.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.common.base.m_2
import com.vidma.editor.R

public final class HashtagCopyClickListener(private val context: Context) : (View) -> Unit {
  private val hashTag: String = "#vidma  "

  override fun invoke(view: View) {
    // The as? cast gives null if the service is not a ClipboardManager, and the ?. call then skips
    // the copy.
    val systemService = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val newPlainText = ClipData.newPlainText("vidma_share", this.hashTag.trim())
    systemService?.setPrimaryClip(newPlainText)
    val context = this.context
    if (context != null) {
      val string = context.getString(R.string.vidma_hashtag_added)
      app.shared.j_2.C(context, string)
    }
    m_2.j0("ve_1_14_social_media_banner_share_tap")
  }
}
