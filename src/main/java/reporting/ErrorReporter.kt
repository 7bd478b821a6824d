package reporting

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.kit.Reporter
import com.meicam.sdk.NvsStreamingContext
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The key a source file is kept under in the compress records: its path's hash. */
    @JvmStatic fun hashOf(path: String): Int = path.hashCode()

    /** Starts [block] in [scope] on [context] (none when null); [mask] is the callers' default-argument mask. */
    @JvmStatic @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int = 0): Job = Reporter.launch(scope, context, block, mask)

    /** Starts [block] in [scope] on [context] (none when null); [mask] is the callers' default-argument mask. */
    @JvmStatic @JvmOverloads
    fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int = 0): Job = Reporter.launch(scope, context, block, mask)

    @JvmStatic fun log(tag: String?, message: String?) = Reporter.log(tag, message)

    @JvmStatic fun logError(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Where the playhead is on the project's timeline, in milliseconds. */
    @JvmStatic fun playheadMs(project: MediaEditProject?): Long {
        val timeline = project?.getTimeline() ?: return 0L
        return NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline) / 1000
    }

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun recordException(t: Throwable?) = Reporter.report(t)

    /** Runs [block] each time [owner] reaches [state]; it is cancelled when the owner drops below. */
    @JvmStatic suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(owner.lifecycle, state, block)
    @JvmStatic suspend fun repeatOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(lifecycle, state, block)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportError(t: Throwable?) = Reporter.report(t)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportException(t: Throwable?) = Reporter.report(t)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportThrowable(t: Throwable?) = Reporter.report(t)
}
