/*
 * Tap handler for the live preview window that toggles playback. It pauses the timeline while it
 * plays; otherwise it starts playback again from the project's current timeline position.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController

internal class LiveWindowClickLambda( private val fragment: TemplateEditViewController, private val project: MediaEditProject) : (View) -> Unit {
    override fun invoke(view: View) {
        if (StreamingContextController.isPlaying()) {
            StreamingContextController.pauseTimeline()
        } else {
            fragment.binding.templateLiveWindow.startPlayback(project.timelinePositionMs, false)
        }
    }
}
