package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.databinding.AmplifyItemBinding
import com.google.common.base.m_2
import com.vidma.editor.R
import app.shared.j_2

internal class CopyrightCopyClickHandler(
    private val context: Context,
    private val binding: AmplifyItemBinding,
    private val adapter: AudioListAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Layout is status, newline, size plus a space, newline, label: texts "A", "B", "C" give
        // "A\nB \nC".
        val copyrightName = buildString {
            append(binding.statusText.getText())
            append("\n")
            append(binding.sizeText.getText())
            append(" ")
            append("\n")
            append(binding.labelText.getText())
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("vidma_music", copyrightName))
        val string = context.getString(R.string.vidma_copy_successful)
        j_2.C(context, string)
        // WITH_NUM_EVENT fills the bundle with entrance "audio_list" and num 1.
        m_2.l0(
            "ve_4_10_music_copyright_copy",
            EntranceEventBundleSetter.WITH_NUM_EVENT
        )
    }
}
