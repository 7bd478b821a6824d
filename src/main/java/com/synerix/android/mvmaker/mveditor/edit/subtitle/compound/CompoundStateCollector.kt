/*
 * Suspends while collecting the view model's vfxFlow into a StateCollector bound to this view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

class CompoundStateCollector(private val view: TextCompoundContainerView) {
    suspend operator fun invoke() {
        view.compoundViewModel.vfxFlow.collect(StateCollector(view, 8))
    }
}
