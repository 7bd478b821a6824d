/*
 * Runs the music picker screen. It resets the shared MusicRecordHolder state, drops fragments left
 * over from a previous instance, and closes when a template music replacement has no usable
 * project. It then seeds MusicViewModel from the intent, observes its LiveData, starts the local
 * list loads and adds the category fragment as the root screen. Other fragments, such as the local
 * list from showLocalMusicFragment, open on top of it, and onDestroy repeats the holder reset.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.AudioCategoryFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.player.BasePlayerFragment
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectVideoMaterialActivity
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ActivityAudioBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.synerix.android.mvmaker.mveditor.edit.music.PerformExtractLauncher
import timeline.ProjectTimeUtils

class AudioActivity : BaseActivity() {
    lateinit var binding: ActivityAudioBinding

    /**
     * Both view models are activity-scoped and survive recreation, which is why onCreate fills
     * startPointMs and replaceIndex only while they still hold their unset values.
     */
    private val audioViewModelLazy = viewModels<MusicViewModel>()
    private val localMusicViewModelLazy = viewModels<MusicViewModel2>()

    private val extractLauncher by lazy {
        PerformExtractLauncher(this)()
    }

    fun getLocalMusicViewModel() = localMusicViewModelLazy.value
    fun getAudioViewModel() = audioViewModelLazy.value

    fun openVideoSelector() {
        extractLauncher.launch(
            Intent(this, QuickSelectVideoMaterialActivity::class.java)
                .putExtra("from", "extract")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the record cache and sets both flags to true, the same reset onDestroy performs,
        // so each visit starts with an empty cache.
        MusicRecordHolder.cache.records.clear()
        MusicRecordHolder.cache.loaded = false
        MusicRecordHolder.syncEnabled = true
        MusicRecordHolder.recordingEnabled = true
        // Fragments with these tags already exist when the activity is rebuilt from saved state.
        // Each tag found is passed to M, and the player fragment goes through removePlayerFragment
        // instead.
        if (supportFragmentManager.findFragmentByTag("search_audio") != null) {
            supportFragmentManager.M("search_audio")
        }
        if (supportFragmentManager.findFragmentByTag("local_music") != null) {
            supportFragmentManager.M("local_music")
        }
        if (supportFragmentManager.findFragmentByTag("music_list") != null) {
            supportFragmentManager.M("music_list")
        }
        if (supportFragmentManager.findFragmentByTag("fav_music") != null) {
            supportFragmentManager.M("fav_music")
        }
        if (supportFragmentManager.findFragmentByTag("player") != null) {
            removePlayerFragment()
        }
        // A template music replacement needs a current project whose isTemplate() is true (null
        // counts as false) and whose duration is not zero. Otherwise the activity finishes before
        // any layout is set; e.g. a 0 ms template project closes at once.
        if (intent?.getBooleanExtra("replace_template_music", false) == true) {
            val work = StreamingProjectManager.currentProject
            if (work == null || work.isTemplate() != true || ProjectTimeUtils.getDurationMs(work) == 0L) {
                finish()
                return
            }
        }
        m_2.l0("ve_4_music_page_show", ActivityFromEventLogger(this))
        // Template replacement and a home_action of "music" both mark the local view model as not
        // opened from the edit page; any other entry leaves fromEditPage as it is.
        if (intent?.getBooleanExtra("replace_template_music", false) == true) {
            getLocalMusicViewModel().fromEditPage = false
        } else if (intent?.getStringExtra("home_action") == "music") {
            getLocalMusicViewModel().fromEditPage = false
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio)
        // A negative value means unset. The intent's start_point_ms wins; without it, the
        // project's end time is used, e.g. 12000 for a project ending at 12000 ms.
        if (getAudioViewModel().startPointMs < 0L) {
            val endTimeMs = ProjectTimeUtils.getEndTimeMs(StreamingProjectManager.currentProject)
            getAudioViewModel().startPointMs = intent?.getLongExtra("start_point_ms", endTimeMs) ?: endTimeMs
        }
        // -1 means unset; the intent is read only then, and an absent extra leaves it at -1.
        if (getAudioViewModel().replaceIndex == -1) {
            getAudioViewModel().replaceIndex = intent?.getIntExtra("replace_index", -1) ?: -1
        }

        getAudioViewModel().favoriteChanged.observe(this, Observer(FavMusicObserver(this)))
        getAudioViewModel().editEvent.observe(this, Observer(MusicEditObserver(this)))
        getAudioViewModel().progress.observe(this, Observer(ProgressObserver(this)))
        getAudioViewModel().downloading.observe(this, Observer(LoadingStateObserver(this)))

        lifecycleScope.launch {
            MusicGuideDialog.showIfNeeded(this@AudioActivity)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        val viewModel = getLocalMusicViewModel()
        // The four lists load in separate IO coroutines, so one slow query does not hold up the
        // others.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMusicList() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadSoundsCoroutine(viewModel)() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadFavoriteList() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecentList() }

        // Added only when absent, so a recreated activity does not stack a second category
        // fragment. commitAllowingStateLoss keeps the commit from throwing after state has been
        // saved.
        if (supportFragmentManager.findFragmentByTag("audio_category") == null) {
            with(supportFragmentManager.beginTransaction()) {
                f(
                    R.id.flFragmentContainer,
                    AudioCategoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("audio_tab", intent?.getStringExtra("audio_tab"))
                        }
                    },
                    "audio_category"
                )
                commitAllowingStateLoss()
            }
        }

        intent?.let {
            if (it.getBooleanExtra("perform_extract", false)) {
                // The extra is removed before the selector opens, so a later read of this intent
                // does not open the selector again.
                it.removeExtra("perform_extract")
                openVideoSelector()
            }
        }
    }

    /**
     * Returns without change when no fragment is tagged "player" or that fragment is not a
     * BasePlayerFragment.
     */
    fun removePlayerFragment() {
        val playerFragment = supportFragmentManager.findFragmentByTag("player") as? BasePlayerFragment
            ?: return
        val mFragmentManager = supportFragmentManager
        with(mFragmentManager.beginTransaction()) {
            k(playerFragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing if the local list is already shown. Before adding it, the local entries are
     * synced with the audio view model: the entry matching selectedAudioId is selected and takes
     * its playing state, and all others are cleared. E.g. id 7 while playing marks entry 7
     * selected and playing.
     */
    fun showLocalMusicFragment(audioExtract: MediaInfo?) {
        if (supportFragmentManager.findFragmentByTag("local_music") == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            val viewModel = getLocalMusicViewModel()
            val fromViewModel = getAudioViewModel()
            val audioId = fromViewModel.selectedAudioId
            val isPlaying = fromViewModel.selectedAudioPlaying
            viewModel.localAudioList.value?.forEach {
                if (it.audioInfo.id == audioId) {
                    it.isSelected = true
                    it.isPlaying = isPlaying
                } else {
                    it.isSelected = false
                    it.isPlaying = false
                }
            }
            val fragment = LocalMusicFragment2()
            // With extracted audio the list enters with no animation (0); otherwise it slides in
            // from the right, and the exit and pop animations are the same in both cases.
            if (audioExtract != null) {
                fragment.arguments = Bundle().apply {
                    putSerializable("extracted_audio", audioExtract)
                }
                beginTransaction.setCustomAnimations(0, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            } else {
                beginTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            }
            beginTransaction.f(R.id.flFragmentContainer, fragment, "local_music")
            beginTransaction.addToBackStack("local_music")
            beginTransaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // Repeats the reset done at the start of onCreate, then logs the close event.
        super.onDestroy()
        MusicRecordHolder.cache.records.clear()
        MusicRecordHolder.cache.loaded = false
        MusicRecordHolder.syncEnabled = true
        MusicRecordHolder.recordingEnabled = true
        m_2.l0("ve_4_music_page_close", IntentFromEventLogger(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
