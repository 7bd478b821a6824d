/*
 * Restarts the progress collector each time the fragment resumes and cancels it when the fragment
 * pauses.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun BackwardFragment.lifecycleResumedCoroutine() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        eventCollectCoroutine()
    }
}
