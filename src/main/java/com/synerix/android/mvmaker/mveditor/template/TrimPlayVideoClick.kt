package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController

/**
 * The play button while a clip's trim panel is open (TrimPlaybackListener): pauses while playing,
 * otherwise plays the project on from its current position.
 */
class TrimPlayVideoClick(
    private val controller: TemplateEditViewController,
    private val project: MediaEditProject,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (StreamingContextController.isPlaying()) {
            StreamingContextController.pauseTimeline()
        } else {
            controller.binding.templateLiveWindow.startPlayback(project.timelinePositionMs, false)
        }
    }
}
