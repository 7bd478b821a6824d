/*
 * Collects the home view model's state flow into a StateCollector bound to this video list
 * fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

suspend fun VideoListFragment.collectVideoStateFlow() {
    homeViewModel.stateFlow.flow.collect(StateCollector(this, 13))
}
