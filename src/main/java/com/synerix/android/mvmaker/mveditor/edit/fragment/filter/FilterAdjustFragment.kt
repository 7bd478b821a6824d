/*
 * Sets up the filter and adjust bottom panel from its arguments. onCreate reads the clip, a copy
 * of its filter data, the entrance and the multiple flag. onViewCreated wires the confirm and
 * cancel handlers, a pager with swiping turned off that is tied to the tabs, and the starting
 * page. The entrance decides whether the panel opens on adjust, or on filter, where a tap event is
 * recorded.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.StringArrayPickListener
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.vidma.editor.R
import app.databinding.TabPagerBinding7 as TabPagerBinding
import tabs.TabPagerMediator

/**
 * Bottom panel with two pages, filter at 0 and adjust at 1, switched by the tabs; its two image
 * buttons confirm and cancel.
 */
class FilterAdjustFragment : BaseBottomFragmentDialog() {

    lateinit var binding: TabPagerBinding

    /**
     * Null when the "data" argument is missing or is not a MediaInfo.
     */
    @JvmField var mediaInfo: MediaInfo? = null

    /**
     * Starts as an empty FilterData. onCreate replaces it with the deepCopy of mediaInfo's filter
     * data when there is one.
     */
    @JvmField var filterData: com.synerix.android.media.editorbase.base.FilterData =
        com.synerix.android.media.editorbase.base.FilterData()

    @JvmField var tabAdapter: FilterActionListener? = null

    var entrance: String? = null

    @JvmField var isMultiple = false

    @JvmField var showMenuOnStart: Boolean = false

    @JvmField var pendingUpdate: Boolean = false
    @JvmField var pendingSave: Boolean = false

    private val editViewModel: EditViewModel by activityViewModels()

    companion object {

        const val DEFAULT_INDEX = 0

        // Filter is checked before adjust, and the first true result returns, so adjust is only
        // tried when the filter check yields false. tryShowReward runs before isRewardCheckEnabled
        // is read. If both params are null or disabled, the result is false.
        @JvmStatic
        fun isRewardUnlocked(
            fragment: FilterAdjustFragment,
            filterParams: FilterParams?,
            adjustParams: FilterParams?
        ): Boolean {
            val filterUnlocked = filterParams?.enabled == true
            val adjustUnlocked = adjustParams?.enabled == true
            if (filterUnlocked) {
                // A null mediaInfo counts as not pip, so the reward type is "video".
                val isPipMediaInfo = fragment.mediaInfo?.isPipMediaInfo == true
                val type = if (isPipMediaInfo) {
                    "pip"
                } else {
                    "video"
                }
                val activity = fragment.requireActivity()
                // The !! cannot fail here, because filterUnlocked is true only for a non-null
                // filterParams.
                val param = RewardParam.CREATOR.createParam(filterParams!!, type)
                if (RewardManager(activity, param, null).tryShowReward() &&
                    AppSettings.isRewardCheckEnabled()
                ) {
                    return true
                }
            }
            if (adjustUnlocked) {
                val activity = fragment.requireActivity()
                val param = RewardParam("adjust")
                if (RewardManager(activity, param, null).tryShowReward() &&
                    AppSettings.isRewardCheckEnabled()
                ) {
                    return true
                }
            }
            return false
        }
    }

    val resultListener = ChangeInfoHandler(this)

    /**
     * Built at construction so that the same instance is registered in onViewCreated and removed
     * in onDestroyView.
     */
    val pageChangeCallback = FilterPageChangeCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaInfo = arguments?.getSerializable("data") as? MediaInfo
        filterData = mediaInfo?.filterData?.deepCopy() ?: filterData
        entrance = arguments?.getString("entrance")
        // A missing key gives getBoolean's false, and null arguments give false through the elvis.
        isMultiple = arguments?.getBoolean("isMultiple") ?: false
    }

    override fun getTip() = "filter"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_filter_adjust_menu,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered before super so the pager stops calling back as the view is destroyed;
        // binding is still set at this point.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editViewModel.isAnimationAllowed = true
        // imageSecond is iv_confirm, imageFirst iv_cancel (the binding's order).
        binding.imageSecond.setOnClickListener(FilterClickListener(this, 0))
        binding.imageFirst.setOnClickListener(FilterClickListener(this, 1))
        dismissListener = MultiCallbackAdapter(this, 5)
        binding.viewPager.apply {
            adapter = FilterPagerAdapter(this@FilterAdjustFragment, this@FilterAdjustFragment)
            // Swiping is off, so pages change only through the tab mediator or setCurrentItem.
            isUserInputEnabled = false
            registerOnPageChangeCallback(pageChangeCallback)
        }
        TabPagerMediator(
            binding.tabLayout,
            binding.viewPager,
            StringArrayPickListener(
                2,
                arrayOf(
                    getString(R.string.vidma_editor_tool_filter),
                    getString(R.string.vidma_editor_tool_adjust)
                )
            )
        ).apply {
            attach()
        }

        val listener = FilterTabListener(this, 0)
        binding.tabLayout.addOnTabSelectedListener(listener)

        // Only the exact entrance "2_menu_adjust" opens the adjust page, without animation, and
        // skips the tap event. Any other value, null included, stays on filter, sets
        // showMenuOnStart and tracks the tap.
        if (entrance == "2_menu_adjust") {
            binding.viewPager.setCurrentItem(1, false)
        } else {
            showMenuOnStart = true
            trackFilterTap()
        }
    }

    fun trackFilterTap() {
        // A null mediaInfo makes this comparison false, so the pip event is logged; only a
        // pipUITrack equal to 0 logs the video event.
        if (mediaInfo?.pipUITrack == 0) {
            com.google.common.base.m_2.l0("ve_3_1_video_filter_tap", TrackVideoFilterTap(this))
        } else {
            com.google.common.base.m_2.l0("ve_9_2_pip_filter_tap", TrackPipFilterTap(this))
        }
    }
}
