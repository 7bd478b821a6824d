/*
 * Suspends in the given scope, passing each caption event from the fragment's view model to an
 * EditEventCollector created with the argument 2.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import kotlinx.coroutines.CoroutineScope

class EditStateCollector3(private val fragment: EditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a shared flow never completes normally.
        fragment.editViewModel.captionEvents.collect(EditEventCollector(fragment, 2))
    }
}
