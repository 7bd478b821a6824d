package support

import android.content.Context
import app.kit.Reporter
import com.meicam.sdk.NvsClip
import com.meicam.sdk.NvsVideoTrack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** The index of [clip] on [track], or -1 when it isn't there. */
    @JvmStatic fun indexOfClip(track: NvsVideoTrack, clip: NvsClip?): Int {
        for (i in 0 until track.clipCount) if (track.getClipByIndex(i) === clip) return i
        return -1
    }

    /** Starts [block] in [scope] on [context] (none when null); [mask] is the callers' default-argument mask. */
    @JvmStatic @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int = 0): Job = Reporter.launch(scope, context, block, mask)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)
}
