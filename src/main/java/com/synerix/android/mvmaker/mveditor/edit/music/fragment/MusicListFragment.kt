/*
 * Shows the online tracks of one audio category. The category is rebuilt from the fragment's
 * arguments, its display name and cover fill the toolbar, and the category's pending-download
 * LiveData is observed through RecommendResultHandler with the category URL. selectItem queues the
 * category's items on listViewModel and emits PlayMusicItem on musicViewModel, using the category
 * display name as the player key. Both view models are activity-scoped, so queue and player state
 * are shared with sibling fragments. Events from listViewModel redraw the whole list, and a
 * resumed-only coroutine handles the player's events.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.edit.music.MusicEmpty
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams
import clicks.setOnClick
import app.template.AudioCategory
import com.bumptech.glide.Glide
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.ToolbarListBinding
import imageload.GlideTransformHolder
import kotlinx.coroutines.launch

class MusicListFragment : Fragment() {
    private lateinit var binding: ToolbarListBinding

    val listViewModel: MusicViewModel by activityViewModels()
    val musicViewModel: MusicViewModel2 by activityViewModels()

    @JvmField var musicItem: AudioItemComponent? = null
    /**
     * Set in onViewCreated; while it is null, getCategoryKey returns an empty string.
     */
    var category: AudioCategoryItem? = null

    /**
     * Created in onViewCreated; selectItem reads its currentList, so no items are queued while it
     * is null.
     */
    var adapter: AudioListAdapter? = null

    val itemClickListener = MusicItemClickListener(this, 2)

    companion object {
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun selectItem(
            fragment: MusicListFragment,
            item: AudioItemComponent,
            state: Boolean
        ) {
            // A detached fragment returns early, so nothing is queued or played.
            if (fragment.context == null) return
            // When state is false, the queue is replaced with every source-type 101 item currently
            // listed. When it is true, the existing queue is kept and only the play event is sent.
            if (state.not()) {
                // Queue only the plain audio items of the current list
                val list = ArrayList<AudioItemComponent>()
                fragment.adapter?.currentList?.forEach { c ->
                    if ((c as AudioItemComponent).audio.getSourceType() == 101) {
                        list.add(c)
                    }
                }
                fragment.listViewModel.setAudioList(list)
            }
            // Both key fields carry the category display name, next to the literal "online".
            val playerParams = PlayerParams(
                fragment.getCategoryKey(),
                fragment.getCategoryKey(),
                "online"
            )
            fragment.musicViewModel.emitEvent(
                PlayMusicItem(item, playerParams)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in the fragment's lifecycleScope, so it lasts until onDestroy, not just while
        // the view exists. Events arriving before the adapter is created are ignored through the
        // null-safe call.
        lifecycleScope.launch {
            listViewModel.uiEvents.flow.collect {
                adapter?.notifyDataSetChanged()
            }
        }
        // While resumed, the player's UI events redraw the selected row (ResumedLifecycleCoroutine).
        lifecycleScope.launch(block = ResumedLifecycleCoroutine(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_music_list,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The category name falls back to "unknown" when no category was built or it has no
        // display name.
        m_2.l0("ve_4_2_music_online_category_close") {
            var categoryName = "unknown"
            val categoryDisplayName = category?.category?.displayName
            if (categoryDisplayName != null) categoryName = categoryDisplayName
            it.putString("category", categoryName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each string field comes from the arguments and is null when its key is missing.
        val requireCategory = AudioCategoryItem(
            AudioCategory(
                408,
                arguments?.getString("id"),
                arguments?.getString("name"),
                arguments?.getString("display_name"),
                arguments?.getString("cover_url"),
                arguments?.getString("type"),
                arguments?.getString("sub_cover_url")
            ),
            108
        )
        category = requireCategory
        binding.run {
            val coverUrl = requireCategory.getLogoUrl().orEmpty()
            val displayName = requireCategory.getDisplayName(requireContext())
            toolbar.title = displayName

            Glide.with(this@MusicListFragment)
                .load(coverUrl)
                .placeholder(R.drawable.placeholder_effect)
                .error(R.drawable.banner_purchase_banner_music)
                .apply(GlideTransformHolder.transformation())
                .into(rightIcon)

            val categoryName = requireCategory.category.name.orEmpty()
            val categoryType = requireCategory.getType()

            // A missing name or type closes the screen through the back dispatcher. It returns
            // before the adapter is created, so adapter stays null, although the toolbar title and
            // cover are already set.
            val error = TextUtils.isEmpty(categoryName) || TextUtils.isEmpty(categoryType)
            if (error) {
                activity?.onBackPressedDispatcher?.onBackPressed()
                return
            }

            val url = requireCategory.getCategoryUrl()

            rightIcon.setOnClick {
                // Reads the category at click time; a null category sends no event.
                val args = category ?: return@setOnClick Unit
                m_2.l0("ve_4_2_music_online_category_list") {
                    it.putString("name", args.category.displayName.orEmpty())
                    it.putString("entry", "icon")
                }
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // The toolbar's terms icon opens the music's terms of use.
            leftIcon.setOnClick(OpenAudioTermAction(this@MusicListFragment))

            // The adapter gets Glide bound to this fragment, the shared list view model and the
            // click listener, and its musicViewModel is assigned right after construction.
            adapter = AudioListAdapter(
                Glide.with(this@MusicListFragment),
                listViewModel,
                itemClickListener,
                false
            ).apply {
                musicViewModel = this@MusicListFragment.musicViewModel
            }
            itemList.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@MusicListFragment.adapter
            }
            // A null ready value counts as not ready, so MusicEmpty is emitted.
            val readyState = musicViewModel.readyStateLiveData.value == true
            if (!readyState) {
                musicViewModel.emitEvent(
                    MusicEmpty.instance
                )
            }
            // Pending downloads are keyed by the category name, not the display name; with no
            // entry for that key nothing is observed.
            val recommendLiveData =
                musicViewModel.pendingDownloads[category?.category?.name.orEmpty()]
            recommendLiveData?.run {
                val listResult = value
                // An absent or empty current value emits MusicEmpty before observation starts. The
                // handler then gets the current value and later updates for as long as the view
                // lives.
                if (listResult.isNullOrEmpty()) {
                    musicViewModel.emitEvent(
                        MusicEmpty.instance
                    )
                }
                observe(viewLifecycleOwner, RecommendResultHandler(this@MusicListFragment, url))
            }
        }
    }

    /** [getCategoryKey] as a property (the events' type). */
    val categoryKey: String
        /**
         * JvmName keeps this getter from clashing on the JVM with getCategoryKey(), since both
         * would otherwise compile to the same method signature.
         */
        @JvmName("categoryKeyValue") get() = getCategoryKey()

    /**
     * Empty when category is unset or has no display name; selectItem uses this value for both
     * PlayerParams keys.
     */
    fun getCategoryKey(): String {
        return category?.category?.displayName.orEmpty()
    }
}
