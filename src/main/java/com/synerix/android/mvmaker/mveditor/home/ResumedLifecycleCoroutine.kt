/*
 * Passes the fragment, RESUMED and a new CollectTemplateStateCoroutine to
 * ErrorReporter.repeatOnOwnerLifecycle.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import app.coroutines.ErrorReporter

class ResumedLifecycleCoroutine(private val fragment: TemplateLikeFragment) {
    suspend fun run() {
        ErrorReporter.repeatOnOwnerLifecycle(
            fragment,
            Lifecycle.State.RESUMED,
            CollectTemplateStateCoroutine(fragment)
        )
    }
}
