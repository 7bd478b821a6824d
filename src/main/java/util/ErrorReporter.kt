package util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.kit.Reporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** Starts [block] in [scope] on [context] (none when null); [mask] is the callers' default-argument mask. */
    @JvmStatic @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int = 0): Job = Reporter.launch(scope, context, block, mask)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun record(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun record(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Runs [block] each time [owner] reaches [state]; it is cancelled when the owner drops below. */
    @JvmStatic suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(owner.lifecycle, state, block)
    @JvmStatic suspend fun repeatOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = Reporter.repeatOnLifecycle(lifecycle, state, block)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun report(t: Throwable?) = Reporter.report(t)

    /** Writes [message] under [tag] to the error log. */
    @JvmStatic fun report(tag: String?, message: String?) = Reporter.log(tag, message)

    /** Reports a caught error (it goes to the log and is counted). */
    @JvmStatic fun reportError(t: Throwable?) = Reporter.report(t)

    /**
     * The media a picker activity handed back in its result (the MediaInfo list under "data", see
     * QuickSelectResultCoroutine); empty when the result holds none.
     */
    @JvmStatic
    fun getSelectedMedia(@Suppress("UNUSED_PARAMETER") context: Context, intent: android.content.Intent): List<com.synerix.android.media.editorbase.base.MediaInfo> {
        @Suppress("DEPRECATION")
        val data = intent.getSerializableExtra("data") as? List<*> ?: return emptyList()
        return data.filterIsInstance<com.synerix.android.media.editorbase.base.MediaInfo>()
    }
}
