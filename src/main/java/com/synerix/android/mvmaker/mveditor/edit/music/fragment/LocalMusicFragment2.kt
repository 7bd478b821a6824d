/*
 * Shows the local music list and keeps it in step with the local music view model. onCreateView
 * must set binding before onViewCreated wires the adapter, the playingLiveData observer, the
 * select-all and delete clicks, back handling and the close button. addExtractedAudio rewrites the
 * view model's audioList around the extract-history header, republishes it and saves the history
 * on the IO dispatcher. hideBottomLayout and updateSelectAllState keep the edit-mode bar and
 * toggle in step.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.DragEventLogger
import com.synerix.android.mvmaker.mveditor.edit.music.LocalPathMatcher
import com.synerix.android.mvmaker.mveditor.edit.music.ExtractAudioCoroutine
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.bumptech.glide.Glide
import com.vidma.editor.R
import converter.ToAmplifyItem
import app.databinding.RecyclerProgressBinding2
import app.reflect.ViewExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class LocalMusicFragment2 : Hilt_VideoFragment() {
    lateinit var binding: RecyclerProgressBinding2

    @JvmField var adapter: AudioListAdapter? = null

    /**
     * Set by addExtractedAudio to the follow-up for the item just added; it stays null before any
     * extraction.
     */
    var pendingPlayback: (() -> Unit)? = null
    @JvmField var pendingCancel: (() -> Unit)? = null

    /**
     * Offset at which the bottom bar counts as hidden, computed once on first use.
     */
    @JvmField val hiddenTranslationY = lazy(BottomLayoutOffsetProvider)

    @JvmField val backPressedCallback = androidx.activity.ScreenBackCallback(this, 9, 0)

    val viewModel: MusicViewModel2 by lazy { localMusicViewModel }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // lifecycleScope is cancelled only when the fragment is destroyed, so this coroutine
        // outlives view recreation.
        lifecycleScope.launch(block = LifecycleCollectCoroutine(this))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // binding is lateinit, so any earlier use throws.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_local_music, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        backPressedCallback.b()
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        com.google.common.base.m_2.j0("ve_4_1_music_local_show")
        val requestManager = Glide.with(this)
        val audioAdapter = AudioListAdapter(
            requestManager,
            musicViewModel,
            AudioItemActionCallback(this, 1),
            true
        )
        adapter = audioAdapter
        binding.recyclerView.adapter = audioAdapter
        binding.progressBar.visibility = View.VISIBLE

        val audioLiveData = localMusicViewModel.playingLiveData
        val viewLifecycleOwner = viewLifecycleOwner
        val loadedHandler = MusicListLoadedHandler(this)
        // Tied to the view lifecycle, so the observer goes away in onDestroyView and is not
        // doubled when the view is recreated.
        audioLiveData.observe(viewLifecycleOwner, FunctionObserver(6, loadedHandler))
        val selectAllListener = MusicDeleteClickListener(this, 0)
        // emptyText acts as the select-all toggle, and updateSelectAllState sets its selected
        // state.
        binding.emptyText.setOnClickListener(selectAllListener)
        val deleteText = binding.titleText
        ViewUtils.setEnabledState(deleteText, false)
        val deleteListener = MusicDeleteClickListener(this, 1)
        binding.titleText.setOnClickListener(deleteListener)

        adapter?.musicFragment = MusicBottomBarController(this)
        val activity = activity
        if (activity != null) {
            val dispatcher = activity.onBackPressedDispatcher
            if (dispatcher != null) {
                val viewLifecycleOwner1 = viewLifecycleOwner
                // Registered with the view lifecycle owner, so the dispatcher drops the callback
                // when the view is destroyed; without an activity it is never added.
                dispatcher.addCallback(viewLifecycleOwner1, backPressedCallback)
            }
        }
        val closeButton = binding.imageView
        ViewExtensions.setSingleClickListener(closeButton, BackPressClickHandler2(this))
    }

    /**
     * Must run on the main thread, because it sets playingLiveData.value. It edits a copy of
     * audioList and stores the copy back only when finished.
     */
    fun addExtractedAudio(audioInfo: MediaInfo) {
        val musicItem = ToAmplifyItem.fromMediaInfo(audioInfo)
        val lw = localMusicViewModel
        val list = ArrayList(lw.audioList)

        // An empty list first gets the two fixed headers, categories 102 and 106, so index 2 is
        // free for the history header.
        if (list.isEmpty()) {
            list.add(
                AudioItemComponent(
                    LocalAudio(
                        MusicInfo(),
                        102,
                        lw.firstHeaderId.value
                    )
                )
            )
            list.add(
                AudioItemComponent(
                    LocalAudio(
                        MusicInfo(),
                        106,
                        lw.secondHeaderId.value
                    )
                )
            )
        }

        // The extract history header sits right after the two fixed headers.
        if (!(list.size > 2 && list[2].audio.category() == 104)) {
            list.removeAll(DragEventLogger)
            val extractedHistoryTitle = MusicInfo()
            extractedHistoryTitle.setTitle(coil.request.p_2.c().getString(R.string.extract_history))

            val extractedHistoryHeader =
                AudioItemComponent(
                    LocalAudio(
                        extractedHistoryTitle, 104,
                        lw.historyHeaderId.value
                    )
                )
            // With two rows or fewer the header is appended; otherwise it is inserted at index 2.
            if (list.size <= 2) {
                list.add(extractedHistoryHeader)
            } else {
                list.add(2, extractedHistoryHeader)
            }
        }

        // A row with the same local path is removed and its display name kept on audioInfo, so a
        // re-extracted file moves to the top instead of appearing twice.
        val removeItem = list.find { it.audio.localPath() == audioInfo.localPath }
        if (removeItem != null) {
            audioInfo.name = removeItem.displayName
            list.remove(removeItem)
        }

        list.add(3, musicItem)
        // Headers fill indices 0 to 2, so indices 3 to 12 hold ten rows, matching the cap on
        // extractedAudios. A category 103 row pushed to index 13 is dropped.
        if (list.size > 13) {
            if (list[13].audio.category() == 103) {
                list.removeAt(13)
            }
        }

        // Most recent first, at most ten entries.
        val extractedAudios = lw.extractedAudios
        // Only one entry is added per call, so removing one from the end keeps at most ten. For
        // example, ten stored plus this one make eleven, and the oldest, at index 10, goes.
        extractedAudios.removeAll(LocalPathMatcher(audioInfo))
        extractedAudios.add(0, audioInfo)
        if (extractedAudios.size > 10) {
            extractedAudios.removeAt(extractedAudios.size - 1)
        }

        lw.audioList = list
        // Observers get their own copy, separate from audioList.
        lw.playingLiveData.value = ArrayList(list)
        val list2 = extractedAudios.toList()
        // toList gives the IO coroutine a snapshot that later calls cannot change.
        lw.viewModelScope.launch(Dispatchers.IO, block = ExtractAudioCoroutine(list2))

        pendingPlayback = ScrollAndPlayLambda(musicItem, this)
    }

    /** After the checked items changed (e.g. deleted): the select-all toggle follows the list again. */
    fun updateEditState() = updateSelectAllState(this)

    /** Leaving edit mode: the bottom bar slides away (hideBottomLayout). */
    fun toggleBottomLayout() = hideBottomLayout()

    /**
     * Needs binding. If the bar is already at the hidden offset, it is only set GONE. Otherwise it
     * animates from 0, not from its current offset, to the hidden offset over 200 ms.
     */
    fun hideBottomLayout() {
        if (binding.bottomLayout.translationY == hiddenTranslationY.value) {
            binding.bottomLayout.visibility = View.GONE
        } else {
            val animator = ObjectAnimator.ofFloat(
                binding.bottomLayout,
                "translationY",
                0f,
                hiddenTranslationY.value
            )
            animator.addListener(BottomLayoutAnimatorListener(this, 1))
            animator.setDuration(200).start()
        }
    }

    companion object {
        /** No row (no position chosen). */
        const val DEFAULT_POSITION = -1

        /**
         * The scan stops at the first category 105 row. The result is true if the list is
         * non-empty and every category 103 row before that point is selected. For example, [103
         * selected, 105, 103 unselected] gives true, [103 unselected] gives false and an empty
         * list gives false; a null value changes nothing.
         */
        @JvmStatic
        fun updateSelectAllState(fragment: LocalMusicFragment2) {
            (fragment.localMusicViewModel.playingLiveData.value as? List<*>)?.filterIsInstance<AudioItemComponent>()?.let {
                var state = it.isNotEmpty()
                for (item in it) {
                    if (item.audio.category() == 103 && !item.isSelected) {
                        state = false
                        break
                    }
                    if (item.audio.category() == 105) {
                        break
                    }
                }
                fragment.binding.emptyText.isSelected = state
            }
        }
    }
}
