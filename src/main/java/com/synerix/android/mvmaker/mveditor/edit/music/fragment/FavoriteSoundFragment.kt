/*
 * Shows the user's favorite sounds in a list. When MusicRecordHolder.syncEnabled is set, onResume
 * rebuilds the favorites into localMusicViewModel.downloadedItems. The observer registered in
 * onViewCreated turns each new list into selection flags, the empty label and an adapter
 * submission. onCreateView must run first, because that setup and the observer read binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.LocalMusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.bumptech.glide.Glide
import com.google.common.base.m_2
import com.vidma.editor.R
import app.coordinator.SortComparator
import reporting.ErrorReporter
import app.databinding.RecyclerTextBinding2
import kotlinx.coroutines.f0_2
import java.util.Collections

class FavoriteSoundFragment : LocalMusicFragment() {
    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerTextBinding2
    /**
     * Stays null until onViewCreated builds it, which is why callers use safe calls.
     */
    @JvmField var adapter: AudioListAdapter? = null

    /** The screen's list view model ([localMusicViewModel]) that plays a tapped favorite sound. */
    val favoriteViewModel: com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 get() = localMusicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than once per view, so ResumedCollectCoroutine is handed to
        // ErrorReporter.launch once per fragment instance.
        ErrorReporter.launch(f0_2.i(this), null, ResumedCollectCoroutine(this, null), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = DataBindingUtil.inflate<RecyclerTextBinding2>(
            inflater, R.layout.fragment_sound_fav_list, container, false
        )
        binding = inflated
        return inflated.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the rebuild, so one request causes one rebuild; later resumes
        // go straight to the selection refresh.
        if (MusicRecordHolder.syncEnabled) {
            MusicRecordHolder.syncEnabled = false
            val viewModel = localMusicViewModel
            val favoriteItems = ArrayList<AudioItemComponent>()
            // Only selected items marked isSound become candidates, and each one is wrapped in a
            // new AudioItemComponent.
            val sounds = viewModel.selectedItems
                .filter { it.isSound }
                .toMutableList()
                .map { AudioItemComponent(it) }
            // With no sound candidates the loop is skipped and an empty list is published, which
            // clears the screen.
            if (sounds.isNotEmpty()) {
                val records = Collections.list(MusicRecordHolder.manager.records.elements())
                // Keep only saved sound records, in their sorted order
                for (record in records.filter { it?.type == "sound" }.sortedWith(SortComparator(29))) {
                    if (record != null) {
                        // Matches on the record's audioId, and records with no matching candidate
                        // are dropped. For example, candidates A, B, C and sorted records B, X, A
                        // give favorites [B, A].
                        val item = LocalMusicViewModel.findItemByTitle(record.audioId, ArrayList(sounds))
                        if (item != null) {
                            // The category is written onto the item object itself, so the
                            // published list carries it.
                            item.categoryName = record.category
                            favoriteItems.add(item)
                        }
                    }
                }
            }
            // Assigning the value notifies the observer registered in onViewCreated, even when the
            // list is empty.
            viewModel.downloadedItems.value = favoriteItems
        }
        // Runs on every resume, whether or not the list was rebuilt.
        adapter?.refreshSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requestManager = Glide.with(requireActivity())
        val listener = MusicItemClickListener(this, 3)
        // The adapter shares musicViewModel, whose audioName and hasPrepared also drive the
        // selection flags below.
        adapter = AudioListAdapter(requestManager, musicViewModel, listener, false)
        val viewBinding = binding
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = viewBinding.list
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // list is copied, but its items are shared, so flag changes touch the published objects.
        localMusicViewModel.downloadedItems.observe(viewLifecycleOwner, FunctionObserver(11) { items: List<AudioItemComponent>? ->
            val favoriteList = items!!.toMutableList()
            // Mark the item that is currently playing
            for (item in favoriteList) {
                // Compares names rather than identities, so every item whose audio name equals
                // musicViewModel.audioName is selected.
                if (musicViewModel.audioName == item.audio.name) {
                    item.isSelected = true
                    // Expanded only once hasPrepared is true; unselected items keep whatever
                    // isExpanded value they already had.
                    item.isExpanded = musicViewModel.hasPrepared
                    continue
                }
                item.isSelected = false
            }
            // The empty label shows only for an empty list, and its text is set again on every
            // update.
            binding.tvEmpty.visibility = if (favoriteList.isNotEmpty()) View.GONE else View.VISIBLE
            binding.tvEmpty.setText(R.string.no_favorites)
            adapter?.submitList(favoriteList)
            // Runs on every list change, not just the first display; FavoriteCountEvent adds
            // sound_num only for a non-empty list.
            m_2.l0("ve_5_4_sound_favorite_page_show", FavoriteCountEvent(favoriteList))
        })
    }

    companion object {
        const val REQUEST_ID: Int = 0
    }
}
