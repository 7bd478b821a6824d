/*
 * Hosts a music and sound tab switcher whose data binding is inflated once and then kept across
 * view recreation. onViewCreated wires the back button, both tabs and a purchase banner, then
 * picks the starting tab from the "audio_tab" argument. Each tab swaps a lazily created child
 * fragment into the content frame under a fixed tag and records the active tab in the shared view
 * model's stateFields. The initialized flag limits that setup to the first view creation after a
 * new binding is inflated.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import clicks.setOnClick
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.MusicItemBinding3

class AudioCategoryFragment : LocalMusicFragment() {

    lateinit var binding: MusicItemBinding3

    private val musicCategoryFragment by lazy {
        MusicCategoryFragment2()
    }

    private val soundCategoryFragment by lazy {
        SoundCategoryFragment()
    }

    private var initialized = false

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding hands back the same root view, and initialized is reset only when a
        // new binding is inflated, so only fresh views get wired again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_audio_category,
                container,
                false
            )
            val dataBinding = binding
            dataBinding.viewModel = localMusicViewModel
            initialized = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is kept across view recreation, so set it up only once
        if (initialized) return
        val dataBinding = binding
        dataBinding.ivAudioBanner.visibility = View.INVISIBLE
        // The banner image follows purchase state, and only users who have not purchased get a
        // click handler leading to onStartIap.
        ViewUtils.loadImage(
            dataBinding.ivAudioBanner,
            if (AppSettings.isPurchased())
                R.drawable.banner_purchase_banner_unlockmusic
            else
                R.drawable.banner_purchase_banner_music
        )
        dataBinding.ivBack.setOnClick { activity?.onBackPressedDispatcher?.onBackPressed() }
        dataBinding.tvMusic.setOnClick { showMusicCategory() }
        dataBinding.tvSound.setOnClick { showSoundCategory() }
        if (AppSettings.isPurchased().not()) {
            dataBinding.ivAudioBanner.setOnClick { onStartIap() }
        }
        // A missing arguments bundle or key selects music, and so does any value other than
        // "sound".
        val type = arguments?.getString("audio_tab") ?: "music"
        if (type == "sound") {
            // The sound tab observes mediaLiveData and the music tab observes
            // searchResultLiveData, each through a banner observer tied to the view lifecycle.
            localMusicViewModel.mediaLiveData.observe(
                viewLifecycleOwner,
                AudioBannerVisibleObserver(this)
            )
            showSoundCategory()
        } else {
            localMusicViewModel.searchResultLiveData.observe(
                viewLifecycleOwner,
                AudioBannerShownObserver(this)
            )
            showMusicCategory()
        }
        initialized = true
    }

    fun showMusicCategory() {
        // stateFields is true while music is shown and false while sound is shown.
        localMusicViewModel.stateFields.set(true)
        val currentFragment =
            childFragmentManager.findFragmentByTag("music_category")
        // An attached fragment with this tag means this tab is already shown, so nothing is
        // committed and tapping the active tab does not recreate it. Replace removes the other
        // tab's fragment, so switching back finds no tag and commits again.
        // commitAllowingStateLoss lets the switch run even after state has been saved.
        if (currentFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.flContent,
                    musicCategoryFragment,
                    "music_category"
                )
                .commitAllowingStateLoss()
        }
    }

    fun showSoundCategory() {
        // Mirrors showMusicCategory with the sound fragment and tag.
        localMusicViewModel.stateFields.set(false)
        val currentFragment =
            childFragmentManager.findFragmentByTag("sound_category")
        if (currentFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.flContent,
                    soundCategoryFragment,
                    "sound_category"
                )
                .commitAllowingStateLoss()
        }
    }
}
