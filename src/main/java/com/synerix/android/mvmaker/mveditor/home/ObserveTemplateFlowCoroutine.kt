/*
 * Suspends while it collects the view model's selectionState flow, handing each value to a
 * HomeSelectionFlowCollector bound to the fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

suspend fun ObserveTemplateFlowCoroutine(archiveProjectFragment:ArchiveProjectFragment) {
    archiveProjectFragment.homeViewModel.selectionState.let{
        it.flow.collect(
            HomeSelectionFlowCollector(
                archiveProjectFragment,
                0
            )
        )
    }
}
