package async

import android.content.Context
import app.kit.Reporter
import kotlin.coroutines.Continuation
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

    /** [launch] under the name Java callers that pass the default mask use. */
    @JvmStatic @JvmName("launch\$default")
    fun launchWithMask(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = Reporter.launch(scope, context, block, mask)

    /** Runs [block] on [context] and gives its result. */
    @JvmStatic suspend fun withContext(context: CoroutineContext, block: Any): Any? = Reporter.withContext(context, block)

    /** The same, for compiled callers that pass their continuation first. */
    @JvmStatic fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: Any): Any? = Reporter.withContext(continuation, context, block)
}
