/*
 * Hosts a home pager whose binding comes from a layout preloading cache and is kept across view
 * recreations, so the one-time setup in onViewCreated runs once per binding, guarded by
 * isInitialized. Later view creations set needsRefresh instead, and onResume then refreshes the
 * visible items of both pager tabs and clears the flag. The horizontal list adapter is rebuilt
 * only when one of four AppSettings unlock flags differs from what the current adapter recorded.
 * On every view creation, four LiveData observers and two back-press callbacks are registered
 * again against the current view lifecycle.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader as AsyncInflateManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MainPagerBinding
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.vidma.editor.R
import kotlinx.coroutines.launch
import app.reflect.setClickAction
import app.callbacks.ViewActionRunnable

class ArchiveProjectFragment : HomeFragmentBase() {

    companion object {
        /**
         * Pager index checked in the preferred-project-list branch; a posted action runs only when
         * the pager is on another index.
         */
        const val DEFAULT_TAB = 0
    }

    lateinit var binding: MainPagerBinding
    @JvmField var pagerAdapter: HomePagerAdapter? = null
    /**
     * Reset to false whenever a new binding is created and set to true once listeners and adapters
     * are attached to that binding.
     */
    var isInitialized = false
    /**
     * Set only when a view is created again for an existing binding, and consumed by the next
     * onResume.
     */
    var needsRefresh = false

    val pageChangeCallback = HomePageChangeCallback(this)

    /**
     * Keeps the current adapter when it is a ProjectListAdapter whose four recorded flags all
     * match AppSettings. Otherwise it installs a fresh one: for example, after all-unlocked turns
     * true, the adapter is rebuilt and tvMore becomes GONE.
     */
    fun updateListAdapter() {
        val adapter = binding.rvList.adapter as? ProjectListAdapter
        if (adapter != null &&
            adapter.allUnlocked == AppSettings.isAllUnlocked() &&
            adapter.musicUnlocked == AppSettings.isMusicUnlocked() &&
            adapter.musicOfferEnabled == AppSettings.isMusicOfferEnabled() &&
            adapter.proUnlocked == AppSettings.isProUnlocked(true)
        ) {
            return
        }
        binding.rvList.adapter = ProjectListAdapter(layoutInflater)
        binding.tvMore.visibility = if (AppSettings.isAllUnlocked()) View.GONE else View.VISIBLE
        // The text is only replaced in this case; otherwise tvMore keeps whatever text it already
        // had.
        if (AppSettings.isMusicOfferEnabled() && !AppSettings.isMusicUnlocked()) {
            binding.tvMore.text = getString(R.string.vidma_unlock_all_music)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a field and outlives the view, so a returning fragment reuses the same
        // root instead of inflating again.
        if (!::binding.isInitialized) {
            val cachedBinding = AsyncInflateManager.getCachedViewOrInflate(
                requireContext(),
                R.layout.fragment_archive_project,
                inflater
            )
            // The !! fails if bind returns null for the cached view.
            binding = DataBindingUtil.bind<MainPagerBinding>(cachedBinding)!!
            // A new binding has no listeners or adapters yet, so setup in onViewCreated must run
            // again.
            isInitialized = false
            // Turns off saving and restoring of the pager's own view state.
            binding.pager.isSaveEnabled = false
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The first resume after the initial setup does nothing, because only the repeat-creation
        // branch sets this flag.
        if (needsRefresh) {
            pagerAdapter?.let { adapter ->
                adapter.homeTab.refreshVisibleItems()
                adapter.projectTab.refreshVisibleItems()
            }
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.apply {
            refreshHomeState()
            getController()?.setListener(null)
        }
        // Listeners and adapters live on views that are reused, so they are attached once per
        // binding.
        if (!isInitialized) {
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)
            binding.tvAction.setClickAction(ToggleSelectClickListener2(this@ArchiveProjectFragment))
            binding.tvCount.setOnClickListener(TimelineClickHandler(this@ArchiveProjectFragment, 5))
            binding.tvStatus.setClickAction(ScrollToFirstTabClick(this@ArchiveProjectFragment))
            binding.tvSubtitle.setClickAction(TabSwitchClickListener(this@ArchiveProjectFragment))
            binding.tvTitle.setClickAction(HomeDeleteClickHandler(this@ArchiveProjectFragment))
            binding.ivBack.setClickAction(OpenSettingClick(this@ArchiveProjectFragment))
            binding.tvMore.setClickAction(ActivityLaunchClickListener(this@ArchiveProjectFragment))
            pagerAdapter = HomePagerAdapter(this@ArchiveProjectFragment, requireActivity())
            binding.pager.adapter = pagerAdapter
            binding.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            isInitialized = true
            binding.tvStatus.isSelected = true
            // Runs after the pager adapter and layout manager are set; if rvList has no matching
            // ProjectListAdapter, this installs one.
            updateListAdapter()
        } else {
            // request to show preferred project list.
            if (arguments?.getBoolean("preferred_project_list", false) == true) {
                // The post defers the action to the pager's message queue, and it is skipped when
                // the pager is already on DEFAULT_TAB.
                if (binding.pager.currentItem != DEFAULT_TAB) {
                    binding.pager.post(ViewActionRunnable(this@ArchiveProjectFragment, 13))
                }
            }
            needsRefresh = true
        }
        // Both coroutines are launched in the fragment's lifecycleScope on every view creation.
        lifecycleScope.launch { collectWhenStarted() }
        lifecycleScope.launch { observeWhenStarted() }
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so
        // registering them on each creation binds them to the new view.
        AppSettings.unlockStatusLiveData.observe(viewLifecycleOwner, CallbackWrapper(29, RefreshOnBooleanObserver(this@ArchiveProjectFragment)))
        AppSettings.musicUnlockLiveData.observe(viewLifecycleOwner, CallbackWrapper(29, ArchiveVisibilityListener(this@ArchiveProjectFragment)))
        AppSettings.purchaseStateLiveData.observe(viewLifecycleOwner, CallbackWrapper(29, BoolRefreshLambda(this@ArchiveProjectFragment)))
        AppSettings.proStatusLiveData.observe(viewLifecycleOwner, CallbackWrapper(29, FlagRefreshLambda(this@ArchiveProjectFragment)))
        // Each tab callback is removed from any earlier registration, then added back under the
        // host's current view lifecycle owner.
        pagerAdapter?.let {
            val host = it.host
            it.homeTab.let { tab ->
                tab.backPressedCallback2.remove()
                host.activity?.onBackPressedDispatcher?.addCallback(
                    host.viewLifecycleOwner,
                    tab.backPressedCallback2
                )
            }
            it.projectTab.let { tab ->
                tab.backCallback.remove()
                host.activity?.onBackPressedDispatcher?.addCallback(
                    host.viewLifecycleOwner,
                    tab.backCallback
                )
            }
        }
    }
}
