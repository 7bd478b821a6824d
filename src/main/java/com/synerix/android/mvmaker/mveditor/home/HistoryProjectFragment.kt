/*
 * Fragment that lists history projects in a RecyclerView fed by the home view model's
 * projectItemsData, and manages a selection mode. onCreateView must run first because binding is
 * lateinit, and the adapter exists only after onViewCreated. Switching selection mode toggles the
 * back callback, launches a coroutine on the view model and rebinds the rows. A rebind that finds
 * no laid-out rows is deferred to onResume through needsRefresh.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.MultiTypeListAdapter
import com.synerix.android.mvmaker.mveditor.template.swap.SpeedyLinearLayoutManager
import com.vidma.editor.R
import app.databinding.RecyclerBinding4
import kotlinx.coroutines.launch
import app.project.ProjectKind

class HistoryProjectFragment : HomeFragmentBase() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    var voiceFxAdapter: MultiTypeListAdapter? = null
    lateinit var binding: RecyclerBinding4
    var needsRefresh = false
    /**
     * Cached Pro status, which onResume compares with the current value to detect a change.
     */
    var isPro = AppSettings.isPro()

    val backPressedCallback2 = androidx.activity.ScreenBackCallback(this, 17, 0)
    var inSelectionMode: Boolean = false
        private set

    fun setSelectionMode(selectionMode: Boolean) {
        // Repeated calls with the same value do nothing.
        if (this.inSelectionMode == selectionMode) {
            return
        }
        if (selectionMode) {
            // Selection mode needs at least one project in the list
            val noProject = voiceFxAdapter?.currentList?.firstOrNull {
                (it as? com.synerix.android.mvmaker.mveditor.bean.VideoItem)?.type.let { t -> t == ProjectKind.LATEST_PROJECT || t == ProjectKind.PROJECT }
            } == null
            // Entering is refused, and the state stays unchanged, when no item is a VideoItem of
            // type LATEST_PROJECT or PROJECT; this also happens when the adapter is still null.
            if (noProject) {
                return
            }
        }
        // The back callback is enabled exactly while selection mode is on.
        backPressedCallback2.isEnabled = selectionMode
        this.inSelectionMode = selectionMode
        val viewModel = homeViewModel()
        com.bumptech.glide.c_2.Z(viewModel).launch {
            CollectEditStateContinuation(viewModel, selectionMode).invoke()
        }
        refreshVisibleItems()
    }

    fun refreshVisibleItems() {
        // Without a LinearLayoutManager nothing happens, and needsRefresh keeps its value.
        val layoutManager = binding.rvList.layoutManager as? LinearLayoutManager ?: return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // A position of -1 means nothing is laid out yet, so the refresh is deferred and onResume
        // calls this again.
        if (start != -1 && end != -1) {
            needsRefresh = false
            if (end >= start) {
                voiceFxAdapter?.run {
                    val count = itemCount
                    // Rebinds every item from position 0 through itemCount with a Unit payload,
                    // not only the visible range.
                    notifyItemRangeChanged(
                        DEFAULT_POSITION,
                        count,
                        Unit
                    )
                }
            }
        } else {
            needsRefresh = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_history_project_list, container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            refreshVisibleItems()
        }
        // A change in Pro status since the last resume reloads the project list.
        if (isPro != AppSettings.isPro()) {
            isPro = AppSettings.isPro()
            homeViewModel().reloadProjects()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = SpeedyLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(HomeListItemDecoration(1))
        val adapter = MultiTypeListAdapter(this)
        voiceFxAdapter = adapter
        binding.rvList.adapter = adapter
        val viewModel = homeViewModel()
        // Updates reach the adapter through VideoListUpdateCallback, and only while the view
        // lifecycle is at least started.
        viewModel.projectItemsData.observe(
            viewLifecycleOwner,
            CallbackWrapper(
                2,
                VideoListUpdateCallback(this)
            )
        )
        kotlinx.coroutines.f0_2.i(this).launch {
            LifecycleResumedCoroutine(this@HistoryProjectFragment)()
        }
    }
}
