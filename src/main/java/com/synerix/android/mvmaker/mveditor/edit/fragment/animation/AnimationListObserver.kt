/*
 * Handles a newly loaded animation list for the one slot fixed by the type given at construction.
 * It stores the list in the fragment's view model, refreshes the matching pager page, and then
 * picks which tab to show from the view model's current selection. A debug message is built only
 * when log level 4 is enabled, and it is logged only if debug output is also on. Because this runs
 * on every list that arrives, each new list can change the selected tab again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import app.util.CommonUtils
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper

class AnimationListObserver(
    private val fragment: AnimationFragment,
    private val type: Int
) : Function1<List<AnimationItem>, Unit> {
    override fun invoke(list: List<AnimationItem>) {
        if (CommonUtils.isLevelEnabled(4)) {
            val message = d_2.h(
                "method->initObserver [animations size = ",
                list.size,
                "] type: ",
                type,
                "AnimationFragment"
            )
            if (CommonUtils.debugEnabled) {
                LogHelper.info("AnimationFragment", message)
            }
        }

        fragment.viewModel.updateAnimations(type, list)
        // Refreshes the single page at position type, so the type value also serves as the pager
        // page index. If no adapter is set, nothing is refreshed.
        fragment.binding.pagerTabs.adapter?.notifyItemRangeChanged(type, 1)
        // Picks the tab to open: combo when it is selected, else the first of in/out that has an animation
        if (type == 2 && fragment.viewModel.isComboSelected()) {
            val tabLayout = fragment.binding.tabLayout
            tabLayout.selectTab(tabLayout.getTabAt(2), true)
        } else {
            val inId = fragment.viewModel.currentSelection().inId
            if (!inId.isNullOrBlank()) {
                val tabLayout = fragment.binding.tabLayout
                // Only choosing the in tab reports a tab show here. The out tab below is selected
                // without any report.
                tabLayout.selectTab(tabLayout.getTabAt(0), true)
                fragment.reportTabShow(0)
            } else {
                val outId = fragment.viewModel.currentSelection().outId
                if (!outId.isNullOrBlank()) {
                    val tabLayout = fragment.binding.tabLayout
                    tabLayout.selectTab(tabLayout.getTabAt(1), true)
                } else {
                    val inIdAgain = fragment.viewModel.currentSelection().inId
                    // Here neither id is set, so no tab is selected and only the show of tab 0 is
                    // reported. For example, an out list (type 1) with inId null and outId "" ends
                    // here.
                    if (inIdAgain.isNullOrBlank()) {
                        fragment.reportTabShow(0)
                    }
                }
            }
        }
    }
}
