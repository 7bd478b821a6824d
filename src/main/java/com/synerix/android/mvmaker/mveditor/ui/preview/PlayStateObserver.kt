/*
 * Reacts to changes in play state. In trim mode it swaps the play button between the pause and
 * play icons. In any other mode it hides the player overlay while playing and shows it otherwise.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View
import com.vidma.editor.R

class PlayStateObserver(private val fragment: MediaPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        if (fragment.previewModel == "trim") {
            val iconRes =
                if (isPlaying) R.drawable.editor_music_pause else R.drawable.editor_music_play
            fragment.binding.playbackControl.btnPlay.setImageResource(iconRes)
        } else {
            fragment.binding.ivPlayer.visibility = if (isPlaying) View.GONE else View.VISIBLE
        }
    }
}
