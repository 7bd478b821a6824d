/*
 * Shows a full-screen dialog listing online music results, with a fixed auto-music row always
 * first. From onCreate on, it collects the shared view model's onlineAudios and rebuilds the list
 * for each emission into resultList. The adapter observes resultList while the view exists.
 * buildAudioItems marks as selected the row whose audio id equals the view model's searchText, and
 * expands it only while searching. Tearing down the view sends StopMusic to the view model. The
 * internal accessors let the search step read the view model, build lists and replace the shown
 * rows.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.RecyclerProgressBinding
import kotlinx.coroutines.launch

class SearchAutoMusicFragment : FullScreenDialogFragment() {

    /**
     * Activity-scoped, so this fragment shares its SearchAutoMusicViewModel with any other
     * fragment of the same activity that asks for it this way.
     */
    val viewModel by viewModels<SearchAutoMusicViewModel>({ requireActivity() })

    /**
     * Built once on first use and then reused, so the same object heads every list and its
     * selected and expanded flags are rewritten on each build.
     */
    private val autoMusicItem = lazy { DefaultMusicSupplier.AUTO_MUSIC_INFO() as AudioItemComponent }
    private var adapter: SearchMusicAdapter? = null

    lateinit var binding: RecyclerProgressBinding

    /** The last text searched (set by the search box before each search). */
    @JvmField var lastSearchText: String = ""
    /**
     * Stays null until the first build, and onViewCreated fills it only when still null, so
     * results collected before the view existed are kept.
     */
    private val resultList = MutableLiveData<ArrayList<AudioItemComponent>>()

    /** The rows shown, as the search box's listener resets them. */
    val searchResults: MutableLiveData<ArrayList<AudioItemComponent>> get() = resultList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate, before any view exists, and lifecycleScope runs on the
        // main dispatcher, which setting value requires.
        lifecycleScope.launch {
            viewModel.onlineAudios.collect { audios ->
                resultList.value = buildAudioItems(audios)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<RecyclerProgressBinding>(inflater, R.layout.fragment_search_music, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down, including when the dialog closes.
        viewModel.downloadMusic(StopMusic.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt for each new view, because the list view it attaches to is new each time.
        adapter = SearchMusicAdapter(
            Glide.with(this),
            viewModel,
            com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback(this, 0)
        )
        binding.itemList.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and re-added with
        // the next one, and on attach it receives the latest list at once.
        resultList.observe(viewLifecycleOwner) { adapter?.submitList(it) }

        binding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // On a first view with nothing collected yet, the list shows only the auto-music row.
        if (resultList.value == null) {
            resultList.value = buildAudioItems(emptyList())
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The screen's view model, the list builder and the shown list under the names the search step uses. */
    internal fun searchViewModel(): SearchAutoMusicViewModel = viewModel
    internal fun toDisplayItems(onlineAudios: List<OnlineAudio>): ArrayList<AudioItemComponent> = buildAudioItems(onlineAudios)
    /**
     * Each read makes a new ResultList, but every one of them writes the same resultList LiveData.
     */
    internal val resultAdapter: ResultList get() = ResultList()
    internal inner class ResultList {
        fun setItems(items: ArrayList<AudioItemComponent>) { resultList.value = items }
    }

    /**
     * Example: audios A and B with searchText equal to B's id give [auto, A, B], with only B
     * selected, and B expanded only when isSearching is true. Every other row has both flags
     * cleared, and the match is made on audio id, not on a title.
     */
    fun buildAudioItems(onlineAudios: List<OnlineAudio>): ArrayList<AudioItemComponent> {
        val mutableList = ArrayList<AudioItemComponent>()
        mutableList.add(autoMusicItem.value)
        onlineAudios.forEach {
            mutableList.add(AudioItemComponent(it))
        }
        mutableList.forEach {
            if (viewModel.searchText == it.audio.id) {
                it.selected = true
                if (viewModel.isSearching) {
                    it.expanded = true
                }
            } else {
                it.selected = false
                it.expanded = false
            }
        }
        return mutableList
    }
}
