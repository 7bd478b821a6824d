/*
 * Handles the extract button. When the adapter's select listener is a MusicItemClickListener of
 * type 1, it logs an extract-tap event and launches QuickSelectVideoMaterialActivity through the
 * fragment's videoSelectLauncher, with "from" set to "extract".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicFragmentEventBundleSetter
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicItemClickListener
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.videoSelectLauncher
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectVideoMaterialActivity
import com.google.common.base.m_2

internal class ExtractClickHandler(
    private val adapter: AudioListAdapter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = adapter.selectListener
        // With no select listener set, the tap is ignored.
        if (listener != null) {
            // Unchecked cast: a listener of any other class throws ClassCastException here.
            val itemListener = listener as MusicItemClickListener
            // Only type 1 acts; any other type makes the tap a no-op.
            when (itemListener.type) {
                1 -> {
                    m_2.l0(
                        "ve_4_3_music_extract_tap",
                        MusicFragmentEventBundleSetter.EXTRACT_TAP
                    )
                    // Type 1 assumes the fragment is a LocalMusicFragment2; any other fragment
                    // class makes this cast throw.
                    val fragment = itemListener.fragment as LocalMusicFragment2
                    // Pick a video whose audio will be extracted
                    val intent = Intent(fragment.activity, QuickSelectVideoMaterialActivity::class.java)
                        .putExtra("from", "extract")
                    fragment.videoSelectLauncher.launch(intent)
                }
            }
        }
    }
}
