package lifecycleext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Lifecycle helpers under the name the edit controllers call them by. */
object LifecycleExt {
    /**
     * Runs [block] while [lifecycle] is at least [state], restarting it each time the state is
     * reached again (androidx repeatOnLifecycle); suspends until the lifecycle is destroyed.
     */
    @JvmStatic
    suspend fun repeatWhileAtLeast(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
