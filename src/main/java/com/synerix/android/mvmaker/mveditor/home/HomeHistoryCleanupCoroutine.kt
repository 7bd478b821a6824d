package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import kotlinx.coroutines.CoroutineScope

class HomeHistoryCleanupCoroutine() : suspend (CoroutineScope) -> Unit {

    /** The form a launch takes as its block (the number is the caller's lambda kind, unused). */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until DraftRepositoryFacade.instance.saveProjects() returns.
     */
    suspend fun run() {
        DraftRepositoryFacade.instance.saveProjects()
    }
}
