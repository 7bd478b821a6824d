/*
 * Switches the template editor to music on tap. Repeat taps while music is selected are ignored, a
 * missing track opens the music library, and otherwise the project's audio is synced to the chosen
 * track.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class AddMusicClickListener(
    private val fragment: TemplateEditFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (fragment.musicSelected) {
            return
        }
        fragment.musicSelected = true
        fragment.showMusicEditState()
        val audio = fragment.mediaInfo
        if (audio == null) {
            fragment.pickMusic("music_library")
            return
        }
        val p = StreamingProjectManager.currentProject ?: return
        val clips = p.audioClips
        var needUpdate = false
        // Only a single clip whose uuid matches the chosen track skips the refresh; zero or
        // several clips always refresh.
        if (clips.size == 1) {
            val clip = clips.getOrNull(0)
            if (clip?.uuid != audio.uuid) {
                needUpdate = true
            }
        } else {
            needUpdate = true
        }
        if (needUpdate) {
            p.refreshClipRange(audio)
            fragment.viewModel.postEvent(
                EditEventNone.INSTANCE
            )
        }
    }
}
