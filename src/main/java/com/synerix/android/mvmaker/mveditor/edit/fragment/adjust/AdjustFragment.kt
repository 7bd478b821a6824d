/*
 * Drives the adjust panel for one clip. It reads the clip and a multi-clip flag from the arguments
 * and builds the rows from AdjustInfos, taking each row's value from the clip's existing adjuster
 * filter. It then ties row clicks to the ruler view. Ruler results flow back into the selected row
 * through resultListener. originalFilters holds a deep copy of the clip's filters taken at view
 * creation: Back restores it, and buildAdjustParam compares the live filters against it to report
 * changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.vidma.editor.R
import app.databinding.AdjustPanelBinding
import extensions.click
import extensions.deepCopy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogConfig

class AdjustFragment : Fragment() {

    lateinit var binding: AdjustPanelBinding

    @JvmField var mediaInfo: MediaInfo? = null

    @JvmField var adjustItems: ArrayList<AdjustItem>? = null

    @JvmField var filterStates: List<FilterItemState>? = null

    // 上次进入编辑界面的滤镜参数
    private var originalFilters: List<FilterInfo> = emptyList()

    // 待保存的滤镜参数列表
    private var pendingFilters: List<FilterInfo> = arrayListOf()

    val adapter by lazy { AdjustAdapter(AdjustAdapter.DIFF_CALLBACK) }

    @JvmField var currentItem: AdjustItem? = null

    @JvmField var lastItem: AdjustItem? = null

    // 保存上一次滑动的值，只支持调整不支持滤镜
    @JvmField var savedValue: Float? = null

    /**
     * Read from the "isMultiple" argument; it shows the apply-to-all button and makes
     * resultListener keep savedValue.
     */
    private var isMultiple = false

    @JvmField var listener: FilterActionListener? = null

    var onCloseCallback: ((FilterParams) -> Boolean)? = null

    // 初始执行标记
    @JvmField var initialized = false

    private val editViewModel by activityViewModels<EditViewModel>()

    // 动画特效id 列表用于页面销毁时清除
    val vfxIds = mutableSetOf<String>()

    /**
     * Stores the bundle's "data" int (0 when absent) in currentItem and redraws that row, and does
     * nothing before a row is selected. With several clips the value is kept in savedValue,
     * otherwise savedValue is cleared.
     */
    private val resultListener = SimpleFragmentCallback(this) { bundle ->
        val value = bundle.getInt("data", 0).toFloat()
        if (currentItem == null) return@SimpleFragmentCallback
        currentItem?.apply {
            this.value = value
            adapter.refreshItem(this, false)
            if (isMultiple) {
                savedValue = value
                return@SimpleFragmentCallback
            }
            savedValue = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed "data" argument leaves mediaInfo null, so the panel reads
        // and changes no clip filters.
        mediaInfo = arguments?.getSerializable("data") as? MediaInfo
        isMultiple = arguments?.getBoolean("isMultiple") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adjust, container, false)
        return binding.root
    }

    /**
     * The clip's live filter paths are taken out of vfxIds first, so only configs the clip no
     * longer uses are removed from VfxConfigCache. runCatching keeps a failure here from skipping
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        runCatching {
            mediaInfo?.filterData?.apply {
                adjusterFilters?.forEach { info ->
                    info.vfxSegment?.apply {
                        filterPath?.let { vfxIds.remove(it) }
                    }
                }
            }
            vfxIds.forEach {
                VfxConfigCache.removeConfig(it)
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialized = false
        binding.rvItems.adapter = adapter
        activity?.apply {
            editViewModel.isAnimationAllowed = true
            this@AdjustFragment.lifecycleScope.launch(Dispatchers.IO) {
                LoadFilterListCoroutine(this@AdjustFragment, this@apply).invoke(this)
            }
            mediaInfo?.filterData?.adjusterFilterList?.let {
                // Deep copy, so later edits to the clip's filters do not alter the snapshot.
                originalFilters = it.deepCopy()
            }
            // ArrayList copies only the list; its items are the shared AdjustInfos objects, so the
            // loop resets their selection and values in place.
            val listCopy = ArrayList(AdjustInfos.infos.asList())
            listCopy.forEach {
                it.isSelected = false
                val segment =
                    mediaInfo?.filterData?.findAdjusterFilter(it.type.name.lowercase())?.vfxSegment
                // Stored intensity is scaled by 100, e.g. 0.25 becomes 25; a row with no filter on
                // the clip gets defValue.
                it.value = segment?.intensity?.times(100) ?: it.defValue
                if (LogConfig.isLoggable(4)) {
                    val message = "initData it.value=${it.value} it.type=${it.type} adjustItem=$segment"
                    Log.i("AdjustFragment", message)
                    if (LogConfig.writeToFile) {
                        LogHelper.write("AdjustFragment", message)
                    }
                }
            }
            adjustItems = listCopy
            this@AdjustFragment.lifecycleScope.launchWhenResumed {
                adjustItems?.let {
                    adapter.run {
                        submitList(it)
                    }
                }
            }
        }
        // Only an already selected row moves the ruler and becomes currentItem; every click still
        // reaches applyAdjustItem for the VIP prompt.
        adapter.onItemClickListener = { item, _ ->
            if (item.isSelected) {
                if (item == lastItem) {
                    item.needRefresh = true
                }
                lastItem = item
                // The ruler counts from the item's minimum (-100..100 is 0..200), as its result does.
                if (!initialized) {
                    initialized = true
                    binding.rulerView.updateValueIfEffectiveTouch((item.value - item.minValue).toInt())
                } else {
                    binding.rulerView.updateNow((item.value - item.minValue).toInt())
                }
                // The ruler takes the row's own range, ticks and gap (Noise, Sharpen, Fade: 0..100).
                binding.rulerView.post(com.applovin.impl.sdk.DeferredAction(8, item, this))
                currentItem = item
            }
            applyAdjustItem(item)
        }
        binding.rulerView.setOnResultListener(MultiFragmentCallback(this, 0))
        // Opens on the first row whose value differs from its default; -1 (none changed) and a
        // null list both fall back to DEFAULT_INDEX.
        var defaultIndex = adjustItems?.indexOfFirst { it.value != it.defValue } ?: DEFAULT_INDEX
        if (defaultIndex == -1) {
            defaultIndex = DEFAULT_INDEX
        }
        // This is the same object as in adjustItems, so the invoke below takes the selected branch
        // and positions the ruler.
        AdjustInfos.infos[defaultIndex].isSelected = true
        val item = AdjustInfos.infos[defaultIndex]
        adapter.onItemClickListener?.invoke(
            item,
            adapter.currentList.indexOf(item)
        )
        adapter.selectItem(item)
        binding.rvItems.smoothScrollToPosition(defaultIndex)
        binding.tvApplyAll.isVisible = isMultiple
        binding.expandView.setOnExpandViewClickListener {
            adjustItems?.forEach {
                it.needRefresh = true
            }
            UpdateResetStateAction(this@AdjustFragment).invoke()
        }
        // Reset asks first; its dialog (AdjustDialogClickListener) clears the adjustments.
        binding.ivReset.click(ResetClickListener(this))
        // On finger-up, filters whose type is absent from the snapshot lose their segment and each
        // snapshot filter is added back. Returning false leaves the touch unconsumed, so normal
        // click handling still runs.
        binding.ivBack.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                mediaInfo?.filterData?.adjusterFilterList?.forEach { info ->
                    if (originalFilters.none { it.type == info.type }) {
                        info.vfxSegment = null
                    }
                }
                originalFilters.forEach {
                    mediaInfo?.filterData?.addAdjusterFilter(it)
                }
            }
            false
        }
    }

    /**
     * Returns null when nothing changed. A filter counts as changed if its type is new or its
     * intensity differs: with a snapshot of brightness 0.5 and live filters brightness 0.5 plus
     * contrast 0.3, only contrast fills params. Removing every filter that existed before also
     * counts.
     */
    fun buildAdjustParam(): FilterParams? {
        var params: FilterParams? = null
        val filters = mediaInfo?.filterData?.adjusterFilterList
        filters?.forEach { filterInfo ->
            val oldFilter = originalFilters.firstOrNull { it.type == filterInfo.type }
            params =
                if (oldFilter == null || oldFilter.vfxSegment?.intensity != filterInfo.vfxSegment?.intensity) {
                    fillParam(filterInfo, params)
                } else {
                    params
                }
        }
        if ((filters == null || filters.isEmpty()) && originalFilters.isNotEmpty()) {
            params = fillParam(FilterInfo(), params)
        }
        params?.type = "adjust"
        return params
    }

    /**
     * Creates params on first use. enabled, once true, stays true across calls. subtypeId is
     * overwritten each time, so the last changed filter's name wins, and an unmatched type gives
     * an empty name.
     */
    fun fillParam(info: FilterInfo, params: FilterParams?): FilterParams {
        val result = params ?: FilterParams()
        val archive = filterStates?.firstOrNull { it.archive.type == info.type }
        if (!result.enabled) {
            result.enabled = archive?.item?.vip == true
        }
        result.subtypeId = archive?.item?.name ?: ""
        return result
    }

    /** The reset dialog's name for [resetFilters]: clears the adjust effects of [filterData]. */
    fun clearAdjustEffects(filterData: FilterData) = resetFilters(filterData)

    fun resetFilters(filterData: FilterData) {
        filterData.adjusterFilterList.forEach {
            it.vfxSegment = null
        }
        listener?.onReset()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * VIP rows start the reward transition only while the view model allows animations, which
     * onViewCreated turns on; a null item does nothing.
     */
    fun applyAdjustItem(item: AdjustItem?) {
        if (item?.isVip == true) {
            if (editViewModel.isAnimationAllowed) {
                editViewModel.startAnimation(ShowRewardTransition(RewardParam("adjust")))
            }
        }
    }
}
