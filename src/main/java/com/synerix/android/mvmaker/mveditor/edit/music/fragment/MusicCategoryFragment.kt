/*
 * Shows the music-category grid. The binding is inflated once and kept across view recreations,
 * and onViewCreated builds the adapter and two-column grid only for a fresh binding. Category
 * lists go to CategoryListSubmitter and search results to CategoryListObserver, both tied to the
 * view lifecycle. onResume runs one-shot work flagged in localMusicViewModel: it refreshes rows
 * when isLoadingMore is set and scrolls to lastSearchKeyword's item, then clears each flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.music.LoadingMusicState
import com.synerix.android.mvmaker.mveditor.edit.music.MusicEmpty
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioCategoryAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.view.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.TextListBinding2
import functions.Block0
import kotlinx.coroutines.launch
import util.ClipEffectHelper

class MusicCategoryFragment : LocalMusicFragment() {
    lateinit var binding: TextListBinding2
    @JvmField var categoryAdapter: AudioCategoryAdapter? = null
    /** [categoryAdapter] under the name the music page's event collector refreshes it by. */
    val adapter: AudioCategoryAdapter? get() = categoryAdapter
    var fallbackProvider: Block0? = null
    /**
     * This is reset when a new binding is inflated and set once the adapter is attached, so the
     * adapter is built once per binding.
     */
    var adapterInitialized = false

    /**
     * Holds the last search-result list applied by CategoryListObserver; while it is still null,
     * onViewCreated emits MusicEmpty.
     */
    var lastList: List<*>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Each time the fragment reaches RESUMED, a LifecycleResumeCoroutine runs in the repeat
        // scope; it is cancelled when the fragment pauses.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LifecycleResumeCoroutine(this@MusicCategoryFragment).invoke(this)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Keeping the old binding lets a recreated view return the same root, with its adapter and
        // layout manager still attached.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate<TextListBinding2>(
                layoutInflater, R.layout.fragment_music_category,
                viewGroup, false
            ).also {
                adapterInitialized = false
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        categoryAdapter?.refresh()

        if (localMusicViewModel.isLoadingMore) {
            categoryAdapter?.apply {
                // Every item with sortOrder 108 gets a change notice with a Unit payload; the
                // labelled return ends only the current iteration.
                currentList.forEachIndexed { idx, musicItem ->
                    if ((musicItem as? com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem)?.sortOrder == 108) {
                        notifyItemChanged(idx, Unit)
                        return@forEachIndexed
                    }
                }
            }
            localMusicViewModel.isLoadingMore = false
        }
        val lastSearchKeyword = localMusicViewModel.lastSearchKeyword
        // search keyword is not null
        if (!lastSearchKeyword.isNullOrBlank()) {
            // For example, if the keyword equals the id of the item at index 3, the grid scrolls
            // to 3; no match or no adapter gives -1 and no scroll.
            val cannotFindIndex = categoryAdapter?.currentList?.indexOfFirst { item ->
                (item as? com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem)?.id == lastSearchKeyword
            }  ?: -1
            if (cannotFindIndex >= 0) {
                binding.rvList.scrollToPosition(cannotFindIndex)
            }
            // Clearing the keyword keeps later resumes from repeating the scroll.
            localMusicViewModel.lastSearchKeyword = null
        }

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (!adapterInitialized) {
            categoryAdapter = AudioCategoryAdapter(
                Glide.with(requireActivity()),
                localMusicViewModel
            )
            binding.rvList.let { recyclerView ->
                recyclerView.layoutManager =
                    GridLayoutManager(requireActivity(), 2).apply {
                        spanSizeLookup = MusicSpanSizeLookup(this@MusicCategoryFragment, 0)
                    }
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        0,
                        ClipEffectHelper.dp2px(8f),
                        1,
                        false
                    )
                )
                recyclerView.adapter = categoryAdapter
                adapterInitialized = true
            }
        }
        // Observers are registered on each view creation with viewLifecycleOwner, so those of a
        // destroyed view are removed rather than doubled.
        localMusicViewModel.categoryLiveData.observe(
            /* owner = */ viewLifecycleOwner,
            /* observer = */ FunctionObserver(7, CategoryListSubmitter(fragment = this))
        )
        // With no search list applied yet, MusicEmpty is emitted; otherwise LoadingMusicState is
        // emitted again for the restored list.
        val emitEvent =
            if (lastList == null) {
                MusicEmpty.instance
            } else {
                LoadingMusicState.INSTANCE
            }
        localMusicViewModel.emitEvent(emitEvent)

        // observe search result
        localMusicViewModel.searchResultLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(7, CategoryListObserver(this))
        )
    }


}
