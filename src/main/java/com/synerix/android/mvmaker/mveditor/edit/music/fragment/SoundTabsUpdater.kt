/*
 * Rebuilds a sound category fragment's pager and tabs when a new category list arrives. It shows
 * the title, emits a loading state, installs a fresh pager adapter and replaces the tab mediator
 * with one built for the new list.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem as AudioCategory
import com.synerix.android.mvmaker.mveditor.edit.music.LoadingMusicState
import tabs.TabPagerMediator

class SoundTabsUpdater(private val soundCategoryFragment: SoundCategoryFragment) : (List<AudioCategory>) -> Unit {
    override fun invoke(list: List<AudioCategory>) {
        // An equal list is ignored. Because the list is stored only at the end, a repeated
        // delivery of the same categories does not rebuild the pager.
        if (soundCategoryFragment.audioList == list) return
        soundCategoryFragment.binding.tvSoundTitle.visibility = View.VISIBLE
        soundCategoryFragment.localMusicViewModel.emitEvent(LoadingMusicState.INSTANCE)
        val musicCategoryPagerAdapter = MusicCategoryPagerAdapter(soundCategoryFragment.requireActivity(), list)
        soundCategoryFragment.binding.viewPager.adapter = musicCategoryPagerAdapter
        soundCategoryFragment.tabMediator?.detach()
        val binding = soundCategoryFragment.binding
        val strategy = androidx.fragment.app.f_2(7, soundCategoryFragment, list)
        val mediator = TabPagerMediator(binding.tabLayout, binding.viewPager, strategy)
        soundCategoryFragment.tabMediator = mediator
        mediator.attach()
        // With two or more categories the pager opens on index 1, the second page, without a
        // scroll animation. A single category stays on the first page.
        if (list.size > 1) {
            soundCategoryFragment.binding.viewPager.setCurrentItem(1, false)
        }
        soundCategoryFragment.audioList = list
    }
}
