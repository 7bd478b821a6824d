/*
 * Bottom panel for picking a filter for one media item and setting its strength. onCreate reads
 * the MediaInfo from the arguments, makes sure it has a normal FilterInfo, and keeps the original
 * segment next to a deep copy used for editing. onViewCreated wires the filter and category lists,
 * the apply-all, seek bar and compare controls, observes filtersLiveData, and starts loading
 * filters on the IO dispatcher. The fragment-scoped FilterViewModel tracks the selected filter
 * paths, and onDestroyView releases their cached configs except the applied one.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VfxSegment
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.controller.PreviewSeekListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.SwitchTouchListener
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.databinding.SeekExpandBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class FilterPanelFragment : Fragment() {
    @JvmField var mediaInfo: MediaInfo? = null
    var originalSegment: VfxSegment? = null
    @JvmField var filterInfo: FilterInfo? = null
    @JvmField var editingSegment: VfxSegment? = null
    /**
     * setFilterListVisible shows the apply-all button only when this is true.
     */
    var isMultiple = false

    var intensity = 0f

    @JvmField var changeListener: FilterActionListener? = null

    var onChange: ((FilterParams) -> Boolean)? = null

    var isApplyRes = false
    var selectedFilterName: String?=null

    companion object {
        @JvmField var sFirstLoad = false
    }

    @JvmField var binding: SeekExpandBinding? = null

    /**
     * Scoped to this fragment, while editViewModel is shared with the host activity.
     */
    val filterViewModel: FilterViewModel by viewModels()

    val editViewModel: EditViewModel by activityViewModels()

    @JvmField val pendingFilters = HashMap<String, Any>()
    @JvmField val pendingEffects = HashMap<String, Float>()
    @JvmField var isAdapterReset = false

    @JvmField var filterAdapter: FilterListAdapter? = null

    /**
     * Built on first access, which happens when onViewCreated binds the category list.
     */
    val adapter: FilterCategoryAdapter by lazy(CategoryAdapterInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaInfo = (arguments?.getSerializable("data") as? MediaInfo)
        filterInfo = mediaInfo?.filterData?.normalFilter
        // A missing normal filter is replaced by a new one of type normal, and it is written back
        // only when the media's filter data exists.
        if (filterInfo == null) {
            filterInfo = FilterInfo().apply {
                type = "normal"
            }
            mediaInfo?.filterData?.normalFilter = filterInfo
        }
        originalSegment = filterInfo?.vfxSegment
        // Edits go to the copy while originalSegment keeps the starting state; both stay null when
        // the filter has no segment.
        editingSegment = originalSegment?.deepCopy()
        // Missing arguments or keys give false for both flags and null for the filter name.
        isMultiple = arguments?.getBoolean("isMultiple") ?: false
        isApplyRes= arguments?.getBoolean("is_apply_res")?:false
        selectedFilterName= arguments?.getString("select_filter_name")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_filter_bottom_panel, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The applied segment keeps its config; the other selected ones are released.
        mediaInfo?.filterData?.normalFilter?.vfxSegment?.filterPath?.let {
            // This runs before the release loop; if the applied segment has no filter path, every
            // selected config is released.
            filterViewModel.selectedFilters.remove(it)
        }
        filterViewModel.selectedFilters.forEach {
            // Each entry is cast to String, so a non-String entry would throw here.
            VfxConfigCache.removeConfig(it as String)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        originalSegment = null
        editingSegment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mediaType = if (mediaInfo?.isPipMediaInfo == true) "pip" else "video"

        val filterAdapter = FilterListAdapter(
            Glide.with(this), mediaType, this, viewLifecycleOwner, editViewModel,
            FilterListCallback(this)
        )
        this.filterAdapter = filterAdapter
        isAdapterReset = false
        binding?.rvFilters?.adapter = filterAdapter
        binding?.primaryList?.adapter = adapter
        val decoration = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_filter)
        // If the drawable can't be resolved, the decoration keeps its default divider.
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        binding?.rvFilters?.addItemDecoration(decoration)
        binding?.rvFilters?.addOnScrollListener(FilterScrollListener(this))
        binding?.run {
            tvApplyAll.setOnExpandViewClickListener(
                MultiCallbackAdapter(ApplyAllClickCallback(this@FilterPanelFragment), 6)
            )
            srvIntensity.setOnSeekBarChangeListener(PreviewSeekListener(1, this@FilterPanelFragment, this))
            ivCompare.setOnTouchListener(SwitchTouchListener(this@FilterPanelFragment, 1))
        }

        // The list and the apply-all button start hidden while the filters load.
        setFilterListVisible(false)
        filterViewModel.filtersLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(16, FilterListsObserver(this))
        )

        val activity = activity
        // Loading needs the activity, so without one no progress bar is shown and nothing is
        // loaded.
        if (activity != null) {
            binding?.progressBar?.visibility = View.VISIBLE
            val viewModel = filterViewModel
            // Selections from an earlier view are dropped before the new load starts.
            viewModel.selectedFilters.clear()
            // The load runs in viewModelScope, so it can outlive this view and is cancelled only
            // when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadFilterListCoroutine2(activity)
            }
        }
    }

    fun setStrengthViewsVisible(visible: Boolean) {
        binding?.run {
            // INVISIBLE rather than GONE keeps the strength row's layout space.
            srvIntensity.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            tvStrength.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            tvStrengthValue.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            ivCompare.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        }
    }

    fun setIntensityProgress(intensity: Float) {
        // The intensity is scaled by 100, so for example 0.356 becomes 35.6, which toInt truncates
        // to 35.
        val progress = intensity * 100
        val seekBar = binding?.srvIntensity ?: return
        val progressValue = progress.toInt()
        // The label is rewritten only when the progress actually changes.
        if (seekBar.progress != progressValue) {
            seekBar.progress = progressValue
            binding?.tvStrengthValue?.text = seekBar.progress.toString()
        }
    }

    fun setFilterListVisible(visible: Boolean) {
        binding?.run {
            rvFilters.visibility = if (visible) View.VISIBLE else View.GONE
            // The button needs both isMultiple and a visible list; otherwise it is INVISIBLE and
            // keeps its space, while the list itself becomes GONE.
            tvApplyAll.visibility = if (isMultiple && visible) View.VISIBLE else View.INVISIBLE
        }
    }

}
