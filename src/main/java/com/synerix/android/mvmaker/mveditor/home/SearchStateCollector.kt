package com.synerix.android.mvmaker.mveditor.home

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine body; every search state emission is handed to a SublistStateCollector for
 * this fragment.
 */
internal class SearchStateCollector(private val fragment: TemplateSublistFragment) : suspend (CoroutineScope) -> Unit {

    /** The form repeatOnLifecycle takes as its block. */
    constructor(fragment: TemplateSublistFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(fragment)

    // The state flow never completes, so this keeps collecting until the scope is cancelled.
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.homeViewModel.searchEvents.collect(SublistStateCollector(fragment, 1))
    }
}
