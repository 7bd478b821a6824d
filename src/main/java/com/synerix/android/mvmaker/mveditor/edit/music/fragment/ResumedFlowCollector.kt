/*
 * Feeds the shared view model's uiEvents branch into an EventCollector for the fragment,
 * suspending while that collection runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class ResumedFlowCollector(private val favoriteFragment: FavoriteMusicFragment) {

    suspend fun collect() {
        favoriteFragment.sharedViewModel.uiEvents.branch.collect(EventCollector(favoriteFragment, 25))
    }

}
