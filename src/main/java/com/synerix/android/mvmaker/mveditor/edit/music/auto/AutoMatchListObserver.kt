/*
 * Reacts to a new category list by rebuilding the auto-music pager. It swaps the match icon for
 * the matching group, drops any earlier tab mediator, installs a fresh MusicCategoryPagerAdapter
 * and attaches a new mediator. The owner keeps that mediator in pageState for the next call.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View
import qb.TabPagerMediator

internal class AutoMatchListObserver(private val owner: AutoMusicPanelFragment): (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        with(owner.binding) {
            ivAutoMatch.visibility = View.GONE
            gMatching.visibility = View.VISIBLE
            val categories = list.toList()
            // Detaching the old mediator first keeps a stale mediator from staying bound to the
            // same tab layout and pager.
            owner.pageState?.let {
                if (it.isAttached) {
                    it.detach()
                    owner.pageState = null
                }
            }
            val from = owner.arguments?.getString("from")
            val animationController =
                if (owner.lazyLauncher.value.halfHeight.value) owner.lazyLauncher.value else null
            viewPager.adapter =
                MusicCategoryPagerAdapter(categories, owner, from, animationController)
            TabPagerMediator(
                tabLayout,
                viewPager,
                autoRefresh = false,
                smoothScroll = false,
                attach = { tab, position ->
                    tab.text = (categories.getOrNull(position) as? com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem)?.getDisplayName(owner.requireContext())
                },
            ).also { owner.pageState = it }.attach()
        }
    }
}
