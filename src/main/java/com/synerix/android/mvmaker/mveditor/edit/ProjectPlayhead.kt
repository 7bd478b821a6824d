package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/**
 * The current project's playhead as the effect panel's events re-seek it (EditViewModel.timeline):
 * seekToMs() seeks the project to where its playhead stands, so the preview shows that frame again.
 */
object ProjectPlayhead {
    fun seekToMs() {
        val project = StreamingProjectManager.currentProject ?: return
        project.seekToMs(project.playPositionMs)
    }
}
