/*
 * Shows the music search screen as a list: a top item, then local and online matches under section
 * headers, with the current track marked selected. A coroutine started in onCreate runs
 * SearchMusicLoader for the fragment's lifetime. Meanwhile the view observes resultsLiveData and
 * hands each posted row list to MusicLocalListHandler. buildItems, or mergeSearchResults for
 * untyped online lists, assembles the rows. The selection state comes from the activity-scoped
 * AudioListViewModel.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.RecyclerProgressBinding
import com.synerix.android.mvmaker.mveditor.amplify.AudioItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.music.AudioListViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchAudioAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.bumptech.glide.Glide
import com.vidma.editor.R
import kotlinx.coroutines.launch

class SearchMusicFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerProgressBinding
    @JvmField var adapter: SearchAudioAdapter? = null
    /**
     * The header and top rows are built once, on first use, and the same instances are reused in
     * every list that buildItems returns.
     */
    private val localSectionHeader: AudioItemComponent by lazy { LocalMusicItemFactory(this)() as AudioItemComponent }
    private val onlineSectionHeader: AudioItemComponent by lazy { OnlineMusicHeaderFactory(this)() as AudioItemComponent }
    private val topSectionItem: AudioItemComponent by lazy { ComponentFactory.ITEM_FACTORY() as AudioItemComponent }
    /**
     * Scoped to the host activity, so it outlives both this fragment's view and the fragment
     * instance.
     */
    val searchViewModel: AudioListViewModel by activityViewModels()
    @JvmField var query = ""
    private val resultsLiveData = MutableLiveData<List<AudioItemComponent>>()
    private val placeholderItem by lazy(CreatePlayerLambda(this))
    val musicViewModel: MusicViewModel by activityViewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the fragment's lifecycleScope, so loading starts before the view exists and is
        // cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            SearchMusicLoader(this@SearchMusicFragment).collect()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerProgressBinding>(inflater, R.layout.fragment_search_music, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requestManager = Glide.with(this)
        val adapter = SearchAudioAdapter(requestManager, searchViewModel, MultiFragmentCallback(this, 1))
        this.adapter = adapter
        binding.itemList.adapter = adapter
        val lifecycleOwner = viewLifecycleOwner
        // Observed with the view's lifecycle, so the handler stops receiving rows when the view is
        // destroyed and a new observer is attached when the view is recreated.
        resultsLiveData.observe(lifecycleOwner, FunctionObserver(9, MusicLocalListHandler(this)))
        binding.iconImage.setOnClickListener(com.applovin.mediation.nativeAds.SharedClickListener(this, 23))
        // Seeds the list with the top item alone until a search posts results.
        resultsLiveData.value = buildItems(emptyList(), emptyList())
    }

    /** The screen's online music view model (its search over the loaded songs). */
    @JvmField val musicViewModelDelegate: Lazy<com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2> =
        activityViewModels<com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2>()

    /** The rows shown (top item, sections), posted by the local search. */
    val searchResults: MutableLiveData<List<AudioItemComponent>> get() = resultsLiveData

    /** The online matches and the local matches as the list's rows ([buildItems]). */
    fun mergeSearchResults(onlineList: List<*>, localList: List<AudioItemComponent>): ArrayList<AudioItemComponent> =
        buildItems(onlineList.filterIsInstance<AudioItem>(), localList)

    /**
     * Example: with entrance "online", two online songs o1 and o2 and one local row l1, the result
     * is [top, online header, o1, o2, local header, l1]. Any other entrance gives [top, local
     * header, l1, online header, o1, o2]. An empty list adds neither its header nor any rows, so
     * two empty lists give just [top].
     */
    fun buildItems(onlineList: List<AudioItem>, localList: List<AudioItemComponent>): ArrayList<AudioItemComponent> {
        val arrayList = ArrayList<AudioItemComponent>()
        arrayList.add(topSectionItem)
        // Opened from the online entrance: online results come before local ones
        val fromOnline = arguments?.getString("entrance") == "online"
        if (fromOnline) {
            if (onlineList.isNotEmpty()) {
                arrayList.add(onlineSectionHeader)
                for (audio in onlineList) {
                    arrayList.add(AudioItemComponent(audio))
                }
            }
            if (localList.isNotEmpty()) {
                arrayList.add(localSectionHeader)
                arrayList.addAll(localList)
            }
        } else {
            if (localList.isNotEmpty()) {
                arrayList.add(localSectionHeader)
                arrayList.addAll(localList)
            }
            if (onlineList.isNotEmpty()) {
                arrayList.add(onlineSectionHeader)
                for (audio in onlineList) {
                    arrayList.add(AudioItemComponent(audio))
                }
            }
        }
        // Every row, headers included, whose audio name equals searchViewModel.audioName is marked
        // selected, and is also marked expanded once hasPrepared is true. No flag is cleared here.
        for (audioItemComponent in arrayList) {
            if (searchViewModel.audioName == audioItemComponent.audio.getAudioName()) {
                audioItemComponent.selectedFlag = true
                if (searchViewModel.hasPrepared) {
                    audioItemComponent.expandingFlag = true
                }
            }
        }
        return arrayList
    }
}
