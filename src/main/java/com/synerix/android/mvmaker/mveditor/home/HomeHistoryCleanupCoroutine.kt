package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class HomeHistoryCleanupCoroutine {
    /**
     * Suspends until DraftRepositoryFacade.saveProjects() returns.
     */
    suspend fun run() {
        DraftRepositoryFacade.saveProjects()
    }
}
