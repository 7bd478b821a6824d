/*
 * Hands CollectTemplateStateCoroutine to ErrorReporter.repeatOnLifecycle with the fragment and
 * Lifecycle.State.RESUMED, and suspends while that call runs.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import coroutines.ErrorReporter

suspend fun RepeatOnResumedCoroutine(templateLikeFragment: TemplateLikeFragment) {
    ErrorReporter.repeatOnLifecycle(
        templateLikeFragment,
        Lifecycle.State.RESUMED,
        CollectTemplateStateCoroutine(templateLikeFragment, null)
    )
}
