package app.report

import app.kit.Reporter
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The project's length in milliseconds (0 without a project). */
    @JvmStatic fun getDurationMs(project: MediaEditProject?): Long = (project?.getDurationUs() ?: 0L) / 1000

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)
}
