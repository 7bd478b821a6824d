/*
 * Runs on each playback progress update. It pauses playback once the out point is reached, shows
 * the current time in tvThird, and scrolls the track so that it follows the playhead.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.PlayProgress
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.google.common.base.m_2
import timeformat.TimeFormatter

class TimelineTimeUpdater(
    private val container: TransformContainer,
    private val project: MediaEditProject
) : (PlayProgress) -> Unit {
    override fun invoke(progress: PlayProgress) {
        // positionUs is in microseconds, so dividing by 1000 gives milliseconds to compare with
        // outPointMs; for example, 2,500,000 becomes 2500.
        val currentTime = progress.positionUs / 1000
        val outPoint = container.transformWrapper.outPointMs

        // Stop playback once it reaches the out point
        if (currentTime >= outPoint && StreamingContextController.isPlaying()) {
            StreamingContextController.pauseTimeline()
            // Seeking to inPointMs after the pause moves the playhead back to the clip start.
            project.seekTo(container.transformWrapper.inPointMs)
        }

        with(container.binding) {
            tvThird.text = TimeFormatter.formatTime(currentTime)

            // The offset is timelineScale times the time elapsed since trackContainer.startTime,
            // passed through m_2.D0; a time earlier than startTime gives a negative offset.
            val scrollPos = m_2.D0(
                trackContainer.timelineScale * (currentTime - trackContainer.startTime)
            )

            trackContainer.scrollTo(scrollPos, 0)
        }
    }
}
