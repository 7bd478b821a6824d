/*
 * Filters the tab data lists for LocalAlbumFragment to the ones the hosting activity allows, hands
 * them to the pager adapter, and applies a pending selectedTab once.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View

internal class VideoListFilterCallback(val localAlbumFragment: LocalAlbumFragment) :
    Function1<List<List<*>>, Unit> {
    override fun invoke(it: List<List<*>>) {
        val validList = mutableListOf<List<*>>()
        // Only the first two lists are checked: index 0 is kept when isVideoOnlyMode is true and
        // index 1 when isAiLabVisible is true, and both are kept when the activity is not a
        // StockMaterialBaseActivity.
        it.forEachIndexed { index, s ->
            if (index > 1) {
                return@forEachIndexed
            }
            val sma = localAlbumFragment.activity as? StockMaterialBaseActivity
            if (sma == null || if (index == 0) sma.isVideoOnlyMode else sma.isAiLabVisible) {
                validList.add(s)
            }
        }
        localAlbumFragment.pagerAdapter?.updateTabs(validList)
        val currTab = localAlbumFragment.selectedTab
        // A pending tab above 0 that fits the filtered list is applied only while the tab layout
        // is visible, then reset to -1 so it is not applied again.
        if (currTab > 0 && currTab < validList.size && localAlbumFragment.binding.tabLayout.visibility == View.VISIBLE) {
            localAlbumFragment.binding.viewPager.setCurrentItem(currTab, false)
            localAlbumFragment.selectedTab = -1
        }
    }
}
