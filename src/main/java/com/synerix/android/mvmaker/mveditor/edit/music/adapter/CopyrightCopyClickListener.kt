package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.AmplifyItemBinding

class CopyrightCopyClickListener(private val context: Context, private val binding: AmplifyItemBinding, private val adapter: SearchAudioAdapter) : (View) -> Unit {
    override fun invoke(p1: View) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val status = binding.statusText.text
        val name = binding.sizeText.text
        val size = binding.labelText.text
        // Texts A, B and C become "A\nB \nC": the second separator has a space before its newline.
        val clip = ClipData.newPlainText("vidma_music", status.toString() + "\n" + name.toString() + " \n" + size.toString())
        clipboardManager.setPrimaryClip(clip)
        val success = context.getString(R.string.vidma_copy_successful)
        app.shared.j_2.C(context, success)
        m_2.l0("ve_4_10_music_copyright_copy", CopyrightEventParams.COPY)
    }
}
