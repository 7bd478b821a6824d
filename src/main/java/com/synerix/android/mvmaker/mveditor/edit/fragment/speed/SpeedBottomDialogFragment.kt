/*
 * A bottom dialog that shows the speed pages for one media item in a ViewPager2, with tabs above
 * them. At construction it takes a deepCopy of the media's speed info and builds a timeline
 * position from its in, out and trim points. onViewCreated installs the adapter, picks the first
 * page, registers the page callback and attaches the tab mediator. onPause unlinks both, and
 * onResume relinks them only when the mediator reports it is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.StringArrayPickListener
import com.vidma.editor.R
import app.databinding.ImageTabPagerBinding
import tabs.TabPagerMediator

class SpeedBottomDialogFragment(
    @JvmField val mediaInfo: MediaInfo,
    @JvmField val listener: SpeedFragmentListener,
    val enableFlag: Boolean
) : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /** [listener] under the name the dialog adapter (MultiCallbackAdapter kind 8) calls it by. */
    @JvmField val controller: SpeedFragmentListener = listener

    /**
     * lateinit: reading it before onCreateView throws, and onPause and onResume rely on it being
     * set.
     */
    lateinit var binding: ImageTabPagerBinding

    val pageChangeCallback = SpeedPageChangeCallback()
    /**
     * Taken once at construction from mediaInfo.speedInfo through deepCopy.
     */
    val speedInfoCopy: SpeedInfo = mediaInfo.speedInfo.deepCopy()
    val timelinePosition: SimpleTimelinePosition
    var tabMediator: TabPagerMediator? = null

    /** Whether the normal page shows its expanded options (the enableFlag it was made with). */
    @JvmField
    val expanded: Boolean = enableFlag

    init {
        // Fixed at construction from mediaInfo's in, out, trim-in and trim-out values in
        // milliseconds.
        timelinePosition = SimpleTimelinePosition(
            mediaInfo.inPointMs, mediaInfo.outPointMs,
            mediaInfo.trimInMs, mediaInfo.trimOutMs
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_speed_menu, container, false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The pager and tabs stay unlinked while paused; onResume restores both.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabMediator?.detach()
    }

    override fun onResume() {
        super.onResume()
        tabMediator?.let {
            // Skips the first resume after onViewCreated, where the mediator is already attached,
            // so the page callback is not registered twice.
            if (!it.attached) {
                it.attach()
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = MultiCallbackAdapter(this, 8)

        binding.viewPager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Swiping is off; pages change only through the tabs or setCurrentItem.
            isUserInputEnabled = false
            adapter = SpeedPagerAdapter(this@SpeedBottomDialogFragment, this@SpeedBottomDialogFragment)
            registerOnPageChangeCallback(pageChangeCallback)
            val speedInfo = mediaInfo.speedInfo
            // Status 1 with curve info present opens page 1; status 1 without curve info, or any
            // other status, opens page 0. The false argument jumps without scroll animation.
            if (speedInfo.speedStatus == 1 && speedInfo.speedCurveInfo != null) {
                setCurrentItem(1, false)
            } else {
                setCurrentItem(0, false)
            }
        }

        binding.leftIcon.setOnClickListener(SpeedDialogClickListener(this, 0))
        binding.rightIcon.setOnClickListener(SpeedDialogClickListener(this, 1))

        // The tab titles come from R.array.tab_speed and are handed to the title listener together
        // with the value 3.
        val tabTitles = resources.getStringArray(R.array.tab_speed)
        // Attached here, so a later onResume finds it attached and does not attach it again.
        tabMediator = TabPagerMediator(binding.tabLayout, binding.viewPager, StringArrayPickListener(3, tabTitles)).apply {
            attach()
        }
    }

}
