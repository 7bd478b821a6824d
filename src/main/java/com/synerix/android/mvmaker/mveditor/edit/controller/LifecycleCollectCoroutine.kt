/*
 * The suspend call returns only once the owner's lifecycle is destroyed. Each drop below STARTED
 * cancels the running collector, and the scope argument is unused.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs [StartedStateCollector] each time the controller's owner reaches STARTED. */
class LifecycleCollectCoroutine(private val controller: LiveWindowViewController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            StartedStateCollector(controller)
        )
    }
}
