package tools

import android.content.Context
import app.kit.Reporter
import com.meicam.sdk.NvsStreamingContext
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The project's length in milliseconds (0 without a project). */
    @JvmStatic fun durationOf(project: MediaEditProject?): Long = (project?.getDurationUs() ?: 0L) / 1000

    /** Where the playhead is on the project's timeline, in milliseconds. */
    @JvmStatic fun firstClipStart(project: MediaEditProject?): Long {
        val timeline = project?.getTimeline() ?: return 0L
        return NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline) / 1000
    }

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportError(t: Throwable?) = Reporter.report(t)
}
