/*
 * Click handler that opens AudioTermActivity from the music list. It marks the request as coming
 * from music and sets an is_vip flag that depends on the fragment's "name" argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTermActivity

class OpenAudioTermAction(private val musicListFragment: MusicListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(musicListFragment.activity, AudioTermActivity::class.java)
        intent.putExtra("channel_from", "channel_from_music")
        var isFree = false
        musicListFragment.arguments?.let {
            val name = it.getString("name")
            if (name != null && name.startsWith("free", ignoreCase = true)) {
                isFree = true
            }
        }
        // is_vip is false only when the name starts with "free" in any letter case, for example
        // "Free Picks". A missing argument bundle or a missing name gives true.
        intent.putExtra("is_vip", !isFree)
        musicListFragment.startActivity(intent)
    }
}
