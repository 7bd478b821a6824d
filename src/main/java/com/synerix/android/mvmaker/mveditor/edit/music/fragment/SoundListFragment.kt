/*
 * Lists the sounds of the category held in category. onViewCreated turns that category's
 * soundsByCategory entry into AudioItemComponent rows, marking the selected and playing sound, or
 * dispatches a back press when the category lacks a name or type. The flags isResumed and
 * pendingChooseEvent gate the selection refresh from MusicViewModel2's event flow and the open and
 * close calls to m_2.l0. notifySoundChosen passes the list and a PlayMusicItem event to the view
 * models.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams
import com.bumptech.glide.Glide
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.RecyclerBinding9
import kotlinx.coroutines.launch

class SoundListFragment : Fragment(){

    private lateinit var binding: RecyclerBinding9

    @JvmField var selectedSound: AudioItemComponent? = null

    // refer data model from amplify
    @JvmField var category: AmplifyItem? = null

    /** The category's key (the events' id prefix); "" without a category. */
    @get:JvmName("categoryKeyValue")
    val categoryKey: String
        get() = category?.getCategoryKey().orEmpty()

    /**
     * This is true from the end of onResume until onDestroyView.
     */
    private var isResumed = false

    private var adapter: AudioListAdapter? = null

    val musicViewModel by activityViewModels<MusicViewModel>()

    private val soundViewModel by activityViewModels<MusicViewModel2>()

    /**
     * Holds the rows built in onViewCreated; they are cleared before rebuilding so a recreated
     * view does not duplicate them.
     */
    private val soundItems = ArrayList<AudioItemComponent>()

    /**
     * This is true at start and after each onDestroyView, so the choose call happens once per
     * view, on its first resume.
     */
    private var pendingChooseEvent = true

    private val adapterCallback = AudioListCallback(this, 4)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycleScope.launch {
            // The flow is collected in lifecycleScope for the fragment's whole life, not the
            // view's; events refresh the selection only while isResumed is true.
            soundViewModel.eventFlowReadOnly.collect {
                if (isResumed){
                    adapter?.refreshSelection()
                }
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val innerBinding = DataBindingUtil.inflate<RecyclerBinding9>(
            layoutInflater,
            R.layout.fragment_sound_list, viewGroup, false
        )
        binding = innerBinding
        return innerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isResumed) {
            // Only a view that was resumed makes the close call, matching its earlier choose call.
            m_2.l0("ve_5_1_sound_category_close") {
                it.putString("music_type", category?.id)
            }
        }
        // Reset so that the next view's first resume makes the choose call again.
        pendingChooseEvent = true
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        adapter?.refreshSelection()
        if (pendingChooseEvent) {
            pendingChooseEvent = false
            m_2.l0("ve_5_1_sound_category_choose") {
                it.putString("music_type", category?.id)
            }
        }
        isResumed = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // category != null
        category?.let { currentCategory ->
            if (currentCategory.name.orEmpty().isNotEmpty() && currentCategory.type.orEmpty().isNotEmpty()) {
                val id = currentCategory.id ?: ""
                soundItems.clear()
                val viewModel = soundViewModel
                val audioViewModel = musicViewModel
                val categoryUrl = category?.categoryUrl.orEmpty()
                val key = getCategoryKey()
                val soundDataList = ArrayList<AudioItemComponent>()
                // A category id with no entry leaves the list empty; each row carries the category
                // URL and key.
                viewModel.soundsByCategory[id]?.forEach { sound ->
                    val item = AudioItemComponent(sound, categoryUrl, key)
                    // mark the sound that the player currently holds
                    if (audioViewModel.selectedAudioId == sound.audioId()) {
                        item.selected = true
                        // Playing is marked only on the selected row: a matching id with
                        // isSelectedPlaying true gives selected and playing, and a matching id
                        // alone gives selected only.
                        if (audioViewModel.isSelectedPlaying) {
                            item.playing = true
                        }
                    }
                    soundDataList.add(item)
                }
                soundItems.addAll(soundDataList)
            } else{
                // A category with an empty name or type is not listed, and a back press is
                // dispatched instead.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        adapter = AudioListAdapter(
            Glide.with(requireActivity()),
            musicViewModel,
            adapterCallback,
            false
        )
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(/* context = */ activity)
            it.adapter = adapter
        }
        // The list is submitted even when category is null or invalid, so it may be empty.
        adapter?.submitList(soundItems)
    }

    /**
     * Reads category.categoryKey, while the categoryKey property calls getCategoryKey() on the
     * item; both fall back to an empty string.
     */
    fun getCategoryKey(): String = category?.categoryKey ?: ""

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun notifySoundChosen(
            soundListFragment: SoundListFragment,
            item: AudioItemComponent,
            keepList: Boolean
        ) {
            // A detached fragment has no context, so the call then does nothing.
            val context = soundListFragment.context
            if (context != null) {
                // Unless keepList is set, the view model's audio list is replaced by the adapter's
                // rows whose audio type is 101, kept in list order.
                if (!keepList) {
                    val onlineList = ArrayList<AudioItemComponent>()
                    soundListFragment.adapter?.currentList?.filterIsInstance<AudioItemComponent>()?.filterTo(onlineList){ amplifyItem ->
                        amplifyItem.audio.audioType() == 101
                    }
                    soundListFragment.musicViewModel.setAudioList(onlineList)
                }

                // The category key fills both the first and second parameter, with "online" as the
                // third.
                val params = PlayerParams(
                    soundListFragment.getCategoryKey(),
                    soundListFragment.getCategoryKey(),
                    "online"
                )
                // The chosen row goes to MusicViewModel2 as a PlayMusicItem event with these
                // parameters.
                soundListFragment.soundViewModel.emitEvent(PlayMusicItem(item, params))
            }
        }

    }
}
