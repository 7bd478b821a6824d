package lifecycleutil

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs [block] each time [lifecycle] reaches [state], cancelling it when it falls below (Lifecycle.repeatOnLifecycle). */
suspend fun repeatOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    app.kit.Reporter.repeatOnLifecycle(lifecycle, state, block)
