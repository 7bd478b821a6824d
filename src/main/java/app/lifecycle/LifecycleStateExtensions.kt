package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time this lifecycle reaches [state] and cancels it when it drops below
 * (androidx repeatOnLifecycle); suspends until the lifecycle is destroyed.
 */
suspend fun Lifecycle.repeatOnLifecycleState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(state, block)
