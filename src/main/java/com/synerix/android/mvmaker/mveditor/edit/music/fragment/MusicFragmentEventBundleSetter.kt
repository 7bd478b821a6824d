package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

/** Parameters of the local music page's events: kind 0 the extract tap (entrance = the music page). */
class MusicFragmentEventBundleSetter(private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (kind) {
            else -> bundle.putString("entrance", "music_page")
        }
    }

    companion object {
        @JvmField val EXTRACT_TAP = MusicFragmentEventBundleSetter(0)
    }
}
