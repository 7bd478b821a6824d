package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Reports caught errors and starts coroutines for the code of this part (and a few small
 * helpers its callers named the same); the workings are in app.kit.Reporter.
 */
object ErrorReporter {

    /** Runs [block] once [lifecycle] is at least [state], pausing it while it is below. */
    @JvmStatic suspend fun <T> whenStateAtLeast(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> T): T = lifecycle.whenStateAtLeast(state, block)
}
