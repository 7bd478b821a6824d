package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class ResetMusicTrackClickListener(
    private val fragment: TemplateEditFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Acts only when music is selected. The state flips before the project lookup, so the UI
        // resets even with no current project.
        if (!fragment.musicSelected) {
            return
        }
        fragment.musicSelected = false
        fragment.showOriginalSoundState()
        val p = StreamingProjectManager.currentProject ?: return
        val pendingList = p.pendingList
        val clips = p.audioClips
        // Restores pendingList only when it differs from the current clips, by size or by a uuid
        // at the same index, and posts a None event after restoring.
        if (pendingList.size == clips.size) {
            clips.forEachIndexed { i, info ->
                if (!(info.uuid == pendingList.getOrNull(i)?.uuid)) {
                    p.setAudioClips(pendingList)
                    p.rebuildAudioTracks(true)
                    fragment.viewModel.postEvent(
                        EditEventNone.INSTANCE
                    )
                    return
                }
            }
        } else {
            p.setAudioClips(pendingList)
            p.rebuildAudioTracks(true)
            fragment.viewModel.postEvent(
                EditEventNone.INSTANCE
            )
        }
    }
}
