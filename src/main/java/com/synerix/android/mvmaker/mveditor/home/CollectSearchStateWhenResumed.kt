package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import reporting.ErrorReporter

suspend fun TemplateSublistFragment.collectSearchStateWhenResumed() {
    // Search-state collection is tied to the fragment's RESUMED lifecycle state.
    ErrorReporter.repeatOnLifecycle(this, Lifecycle.State.RESUMED, SearchStateCollector(this, null))
}
