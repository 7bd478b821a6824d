package app.kit

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared workings behind the program's ErrorReporter classes: reporting caught errors (they go
 * to the log, as the crash reporter is not part of this build, and are counted), and starting
 * coroutines the way the callers' compiled code does.
 */
object Reporter {

    private const val TAG = "ErrorReporter"

    /** How many errors have been reported since the process started. */
    @JvmField
    val reported = AtomicInteger()

    /** The last error reported, or null. */
    @JvmField
    @Volatile
    var lastError: Throwable? = null

    @JvmStatic
    fun report(t: Throwable?) {
        if (t == null) return
        reported.incrementAndGet()
        lastError = t
        Log.e(TAG, "non-fatal: $t", t)
    }

    /** A line for the error log under [tag]. */
    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.w(tag ?: TAG, message.toString())
    }

    /**
     * Starts [block] (a suspend (CoroutineScope) -> Unit or a suspend () -> Unit, as a Kotlin
     * lambda or a compiled coroutine class) in [scope] with [context] added (none when null).
     * [mask] is the compiled default-argument mask of the callers; the start is always the
     * default one.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, @Suppress("UNUSED_PARAMETER") mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body: suspend CoroutineScope.() -> Unit = if (block is Function2<*, *, *>) {
            block as (suspend CoroutineScope.() -> Unit)
        } else {
            val run = block as (suspend () -> Unit)
            { run() }
        }
        return scope.launch(context ?: EmptyCoroutineContext, block = body)
    }

    /** Runs [block] on [context] and gives its result (suspends the caller). */
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as (suspend CoroutineScope.() -> Any?)
        return kotlinx.coroutines.withContext(context, body)
    }

    /** [withContext] for compiled callers that pass their continuation first. */
    @JvmStatic
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: Any): Any? {
        val call: suspend () -> Any? = { withContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Runs [block] each time [lifecycle] reaches [state], cancelling it when it drops below. */
    @JvmStatic
    suspend fun repeatOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        lifecycle.repeatOnLifecycle(state, block)
    }
}
