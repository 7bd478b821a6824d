/*
 * Runs the auto-music panel over the activity-wide SearchAutoMusicViewModel. On creation it
 * empties the search results, then, on the view model's IO scope, either re-filters an already
 * loaded musicList or loads the list first, and it starts AutoMusicPanelCoroutine on the
 * fragment's lifecycle. onViewCreated dismisses at once when there is no current project;
 * otherwise it records the playhead as lastSearchTime, shows the matching animation and observes
 * searchResults until observeLiveData swaps that observer for one on categoryList.
 * addSelectedMusic inserts pendingMusic at lastSearchTime, and onDestroyView releases the player
 * and resets the shared search state.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.TabPagerBinding6
import extensions.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tabs.TabPagerMediator

class AutoMusicPanelFragment : Fragment() {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Wall-clock time at which onViewCreated started the matching animation.
     */
    @JvmField var openTimeMillis: Long = 0L
    /**
     * Track that addSelectedMusic inserts; while it is null that method returns without doing
     * anything.
     */
    var pendingMusic: AudioItemComponent? = null

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabPagerBinding6

    var pageState: TabPagerMediator? = null

    /**
     * Scoped to the activity, so this state outlives the panel; that is why onDestroyView resets
     * the search fields on it.
     */
    val viewModel: SearchAutoMusicViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) //清空搜索结果
        viewModel.searchResults.value = emptyList()

        val searchViewModel = viewModel
        // A non-empty musicList means the list is already loaded, so only the Auto matches are
        // rebuilt; both jobs run on viewModelScope and continue after this fragment is gone.
        if (searchViewModel.musicList.isNotEmpty()) {
            searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                FilterAutoMusicCoroutine(searchViewModel).run()
            }
        } else {
            searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadAudioListCoroutine(searchViewModel).run()
            }
        }

        // Bound to the fragment's lifecycleScope, so this job is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            AutoMusicPanelCoroutine(this@AutoMusicPanelFragment).run()
        }
    }

    /**
     * Released and set to null in onDestroyView; pausePlayer tolerates null.
     */
    var musicPlayer: AudioPlayer? = null

    /** The track last played in the panel; a switch to another name sends its try event first. */
    var music: AudioItemComponent? = null

    /** The track last added from the panel (set before its paid check): [pendingMusic], which the add reads. */
    var addedMusic: AudioItemComponent?
        get() = pendingMusic
        set(value) { pendingMusic = value }

    /** [viewModel], the search state the panel's play and add actions update. */
    fun searchViewModel(): SearchAutoMusicViewModel = viewModel

    /**
     * Removes this fragment through the activity's fragment manager; once state is saved the call
     * does nothing, and the panel stays.
     */
    fun dismiss() {
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_auto_music_panel,
            container,
            false
        )
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        m_2.j0("ve_4_music_page_close")
        // Clears every selection, whereas onViewCreated clears only the current selection.
        viewModel.selectMusic(ClipCommand.CLEAR_ALL) //取消选择所有
        // The callback was added without a lifecycle owner, so it has to be removed here or back
        // presses would still reach this panel.
        backPressedCallback.remove()

        // The callback is dropped after release so no player event reaches a destroyed view.
        musicPlayer?.apply {
            stop()
            release()
            playCallback = null
        }
        musicPlayer = null
        // Resets the shared search state so the next panel opens with an empty query and no stale
        // insert time.
        viewModel.searchText = ""
        viewModel.isSearching = false
        viewModel.lastSearchTime = 0
    }

    override fun onPause() {
        super.onPause()
        // Stops audio from playing while the panel is not in the foreground.
        pausePlayer()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectMusic(ClipCommand.CLEAR_SELECTION)
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // Without a project there is no playhead to insert at, so it logs, dismisses and returns
        // before any listener or observer is set.
        val currentProject = StreamingProjectManager.getCurrentProject()
        if (currentProject == null) {
            CommonUtils.logError("AutoMusicPanelFragment", DefaultMusicSupplier.NULL_PROJECT_MESSAGE)
            dismiss()
            return
        }

        m_2.j0("ve_4_13_music_auto_show")
        m_2.l0("ve_4_music_page_show", AutoMusicEventParams.pageShow)

        // Insertion point for addSelectedMusic: with the playhead at 12000 ms the clip is inserted
        // at 12000 ms.
        viewModel.lastSearchTime = currentProject.getPlayPositionMs()
        binding.ivConfirm.setOnSingleClickListener(DismissOnClickListener(this))

        binding.tvSearchMusic.setOnSingleClickListener(OpenSearchClickListener(this)
        )

        // The animated image stands in for gMatching until results arrive.
        binding.gMatching.visibility = View.INVISIBLE
        binding.ivAutoMatch.visibility = View.VISIBLE
        ViewUtils.loadImage(binding.ivAutoMatch, R.drawable.anim_automatching)
        openTimeMillis = System.currentTimeMillis()
        // Tied to viewLifecycleOwner, so this observer detaches when the view is destroyed.
        viewModel.searchResults.observe(viewLifecycleOwner, dataObserver)

    }



    /**
     * The provider receives this fragment and is only built on the first access to the value.
     */
    val lazyLauncher = lazy(AutoMusicAnimationProvider(this))

    /**
     * Builds a MediaInfo for the whole of pendingMusic and inserts it at lastSearchTime with the
     * label "Auto". A negative index counts as failure. On success the online file is marked as
     * present, the child search dialog is closed, the new clip is selected and the panel is
     * dismissed; on failure the online file is checked again.
     */
    fun addSelectedMusic() {
        val addMusic = pendingMusic ?: return
        val mediaInfo = MediaInfo().apply {
            durationMs = addMusic.audio.getDuration()
            localPath = addMusic.audio.localPath()
            audioInfo.type = 4
            trimInMs = 0L
            // Trims span the full track: a 30000 ms track gives trim 0 to 30000.
            trimOutMs = addMusic.audio.getDuration()
            audioInfo.categoryName = addMusic.categoryName
            mediaType = 2
            audioInfo.fileExtension = addMusic.getFileExtension()
            name = addMusic.getName()
            artist = addMusic.getAuthor()
            nonCommercial = addMusic.audio.getNonCommercial()
            extraInfo = addMusic.audio.getExtraInfo()
        }
        val index = TimelineEditUtils.insertAudioClip(
            requireContext(),
            viewModel.lastSearchTime,
            mediaInfo,
            "Auto",
            null
        )
        if (index >= 0) {
            (addMusic.audio as? OnlineAudio)?.fileExistsCache = true
            m_2.l0("ve_4_13_music_auto_add_succ", BeatItemEventLogger(addMusic))
            (childFragmentManager.findFragmentByTag("SearchAutoMusicFragment") as? SearchAutoMusicFragment)
                ?.dismissAllowingStateLoss()
            viewModel.selectMusic(AddClip(index))
            dismiss()
        } else {
            (addMusic.audio as? OnlineAudio)?.checkFileReady()
        }
    }

    var selectedMusic: AudioItemComponent? = null

    /**
     * Enabled from creation, so while it is registered, back dismisses the panel instead of going
     * to the activity.
     */
    val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }

    /**
     * Kept in a field so that observeLiveData can remove the same instance that onViewCreated
     * registered.
     */
    val dataObserver = AutoMusicObserver(this, 0)

    fun pausePlayer() {
        // Pauses only a player that is playing; with no player this does nothing.
        musicPlayer?.takeIf { it.isPlaying() }?.pause2()
    }

    /**
     * Moves from watching searchResults to watching categoryList; the old observer is removed
     * first so it stops reacting to later searches.
     */
    fun observeLiveData() {
        viewModel.searchResults.removeObserver(dataObserver)
        viewModel.categoryList.observe(
            viewLifecycleOwner, FunctionObserver(29, AutoMatchListObserver(this))
        )
    }



}
