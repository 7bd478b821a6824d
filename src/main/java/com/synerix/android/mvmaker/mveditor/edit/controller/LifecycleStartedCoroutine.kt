/*
 * Suspends while running CollectEditStateCoroutine for the fragment through
 * repeatOnLifecycleState, tied to the host activity's lifecycle and the STARTED state.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import app.lifecycle.repeatOnLifecycleState

class LifecycleStartedCoroutine(
        private val fragment: EditFragment
) {
    suspend operator fun invoke() {
        fragment.lifeActivity.lifecycle.repeatOnLifecycleState(
                Lifecycle.State.STARTED,
                CollectEditStateCoroutine(fragment)

        )

    }
}
