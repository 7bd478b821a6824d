/*
 * A bottom dialog whose ViewPager2 pages edit a clip's background, working on the MediaInfo's
 * BackgroundInfo and a RatioInfo passed in. It holds the live background, deep copies for the
 * original and a preview, ratio copies, and flags for what changed. onViewCreated wires the pager
 * adapter, page callback, tab mediator, header icons and apply-all view, then hands
 * bgChangeChannel to the merge controller's video frame handler. onPause unregisters the page
 * callback and detaches the tabs, and onResume restores both.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter as PurchaseResultCallback
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.MergeFlowHolder
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.ExpandTabBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import tabs.TabPagerMediator

class MergedBottomDialogFragment(
    @JvmField val initialPosition: Int,
    @JvmField val mediaInfo: MediaInfo,
    @JvmField val ratioInfo: RatioInfo,
    _mergedController: DrawRectBackgroundListener,
    @JvmField val url: String,
    val entrance: String,
    @JvmField val showApplyAll: Boolean,
) : BaseBottomFragmentDialog() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Deep copies are taken at construction, so later edits to the live backgroundInfo leave them
     * unchanged.
     */
    @JvmField val originalBackground = this.mediaInfo.backgroundInfo.deepCopy()

    @JvmField val previewBackground: BackgroundInfo = this.mediaInfo.backgroundInfo.deepCopy()
    @JvmField val originalRatio = RatioInfo(ratioInfo)
    /**
     * Both ratios are built fresh from ratioInfo, and selectedRatio can later be swapped for
     * another object.
     */
    @JvmField var selectedRatio: RatioInfo = RatioInfo(ratioInfo)
    @JvmField var isRatioChanged = false

    /**
     * This is not a copy but the same object as mediaInfo.backgroundInfo, so writes through it
     * change the media directly.
     */
    @JvmField val currentBackground = this.mediaInfo.backgroundInfo
    /** The apply-to-all names: backgroundInfo is [currentBackground] (spread to the clips), editingInfo is [previewBackground] (the background page's edits). */
    @JvmField val backgroundInfo: BackgroundInfo = currentBackground
    @JvmField val editingInfo: BackgroundInfo = previewBackground
    @JvmField var isBackgroundChanged = false
    @JvmField var isFillApplied = false
    var isFitApplied = false
    var isApplyAll = false

    var tabMediator: TabPagerMediator? = null
    @JvmField val mergeController = _mergedController
    val pageChangeCallback = BackgroundPageChangeCallback(this)
    /**
     * Replays the last signal to a new collector, has no extra buffer, and suspends emitters while
     * a collector lags.
     */
    @JvmField val bgChangeChannel = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND)

    lateinit var binding: ExpandTabBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_background_panel, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabMediator?.detach()
    }

    override fun onResume() {
        super.onResume()
        // The first resume finds the mediator already attached by onViewCreated with the callback
        // registered, so nothing is done twice; resumes after onPause re-attach both.
        tabMediator?.let {
            if (!it.attached) {
                it.attach()
                binding.pager.registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissListener = PurchaseResultCallback(this, 1)

        binding.pager.let {
            it.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Swiping is off, so pages change only through code such as setCurrentItem.
            it.isUserInputEnabled = false
            it.adapter = BackgroundPagerAdapter(this, this)
            it.registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.pager.setCurrentItem(initialPosition, false)

        // Both header icons use one listener class, told apart by the second argument: 0 for left
        // and 1 for right.
        binding.leftIcon.setOnClickListener(MergedDialogClickListener(this, 0))

        binding.rightIcon.setOnClickListener(MergedDialogClickListener(this, 1))

        val tabTitles = resources.getStringArray(R.array.tab_background)
        tabMediator = TabPagerMediator(binding.tabLayout, binding.pager,
            TabTitleStrategy(0, tabTitles)
        ).also { it.attach() }

        // The apply-all view shows only when showApplyAll is set; its click goes to the callback
        // built with 0, while the one built with 1 is the dismiss listener.
        binding.tvApplyAll.isVisible = showApplyAll
        binding.tvApplyAll.setOnExpandViewClickListener(PurchaseResultCallback(this, 0))
        // hand the background change flow over to the merge controller
        mergeController.controller.drawRectController.getVideoFrameHandler().mergeModule =
            MergeFlowHolder(bgChangeChannel)
    }

}
