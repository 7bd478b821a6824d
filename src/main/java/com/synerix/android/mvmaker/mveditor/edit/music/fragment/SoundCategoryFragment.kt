/*
 * Hosts a tabbed pager of sound categories whose binding is inflated once and reused across view
 * recreations. On each view creation it sets the title visibility and emits a loading or empty
 * state to localMusicViewModel, depending on whether audioList is set. It then rebuilds the tabs
 * through SoundTabsUpdater on each mediaLiveData change. Analytics events are sent when the page
 * is shown and when its view is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.LoadingMusicState
import com.synerix.android.mvmaker.mveditor.edit.music.MusicEmpty
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.TabPagerBinding4
import pager.PagerHelper

class SoundCategoryFragment : BaseMusicFragment() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    lateinit var binding: TabPagerBinding4
    var pagerHelper: PagerHelper? = null
    /**
     * Null means no list is known yet, which hides the title and emits MusicEmpty. Even an empty
     * list counts as set.
     */
    var audioList: List<com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem>? = null

    /** The tab layout's link to the pager ([pagerHelper]); SoundTabsUpdater replaces it with each new list. */
    var tabMediator: PagerHelper?
        get() = pagerHelper
        set(value) { pagerHelper = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreations
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound_category, container, false)
            val viewPager = binding.viewPager
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1)
            // The pager does not save or restore its own state with the view hierarchy.
            viewPager.setSaveEnabled(false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        m_2.j0("ve_5_sound_page_close")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a null audioList gives GONE and MusicEmpty. A non-null list gives VISIBLE and
        // LoadingMusicState.
        binding.tvSoundTitle.visibility = if (audioList == null) View.GONE else View.VISIBLE
        localMusicViewModel.emitEvent(if (audioList == null) MusicEmpty.instance else LoadingMusicState.INSTANCE)
        // Bound to viewLifecycleOwner, so the reused binding does not gain a second observer when
        // the view is recreated.
        localMusicViewModel.mediaLiveData.observe(viewLifecycleOwner, FunctionObserver(10, SoundTabsUpdater(this)))
        m_2.j0("ve_5_sound_page_show")
    }
}
