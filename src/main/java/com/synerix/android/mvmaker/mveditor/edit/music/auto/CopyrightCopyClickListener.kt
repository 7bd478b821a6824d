/*
 * Copies a row's hint, time and status texts to the clipboard as one plain-text clip, shows a
 * success message, then passes the copy event name to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.AmplifyBinding

class CopyrightCopyClickListener(
    private val context: Context,
    private val binding: AmplifyBinding,
    private val adapter: SearchMusicAdapter,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val art = binding.hintText.text
        val tv = binding.timeText.text
        val des = binding.statusText.text
        // The texts "A", "B" and "C" give "A\nB \nC", with a space before the second newline.
        val clipData = ClipData.newPlainText("vidma_music", "$art\n$tv \n$des")
        clipboard.setPrimaryClip(clipData)
        val message = context.getString(R.string.vidma_copy_successful)
        app.shared.j_2.C(context, message)

        m_2.l0("ve_4_10_music_copyright_copy", AutoMusicEventParams.copyrightCopy)

    }
}
