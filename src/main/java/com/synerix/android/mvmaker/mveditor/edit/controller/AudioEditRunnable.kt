package com.synerix.android.mvmaker.mveditor.edit.controller

/**
 * The audio controller's posted steps, chosen by kind (as the pip controller's PipTimelineRunnable):
 * 0 after the audio track was rolled back by an undo, 1 and 2 after a trim extend, 3 after a split
 * move started — the audio menu is loaded again for the new selection; any other kind (4, after a
 * duplicate) lets the track scroll follow the clips.
 */
class AudioEditRunnable(private val controller: AudioEditController, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1, 2, 3 -> controller.loadAudioMenu()
            else -> controller.trackView.getScrollClipComponent().refresh()
        }
    }
}
