/*
 * A bottom panel for choosing in, out or combo animations for a clip, a picture-in-picture item or
 * a sticker, picked by the "type" argument. onCreate reads the MediaInfo and keeps a copy of its
 * animation. onViewCreated wires three pager tabs, the seek bars and LiveData observers, pushes
 * the current config into SubtitleAnimationViewModel and loads resources on the IO dispatcher. A
 * tapped item goes through onAnimationPreview, which either clears that kind of animation on the
 * timeline clip in place or installs the package and passes a new VideoAnimationInfo to the
 * AnimationCallback through applyAnimation. checkReward runs after each change, and onDestroyView
 * writes the saved copy back unless isApplied is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoAnimationInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.SingleTextBinding3 as DialogAnimationConflictBinding
import app.databinding.EditTabsBinding as LayoutAnimationPanelBinding
import kotlinx.coroutines.launch
import logging.LogConfig
import source.ParamSource as RewardInfo
import timeline.TimelineUtils

class AnimationFragment : BaseBottomFragmentDialog() {

    lateinit var binding: LayoutAnimationPanelBinding
    var mediaInfo: MediaInfo? = null
    /**
     * Copy taken in onCreate; onDestroyView writes it back when the panel closes without
     * isApplied, which undoes the in-place edits made by onAnimationPreview.
     */
    var originalAnimationInfo: VideoAnimationInfo? = null
    /**
     * When false at onDestroyView, closing the panel restores originalAnimationInfo and calls
     * listener.onCancel.
     */
    var isApplied = false
    @JvmField var isSaved = false
    var listener: AnimationCallback? = null
    @JvmField var pendingAnimation: AnimationAssetItem? = null  // Pending animation preview (not yet applied)
    /**
     * Last tab index logged by reportTabShow; it starts at -1 so the first call always logs.
     */
    var currentTab = -1
    /**
     * Picks the analytics event in reportTabShow and feeds the category in onViewCreated and
     * getRewardInfo; the "type" argument replaces this default when present.
     */
    var type: String = "video_animation"

    val viewModel: SubtitleAnimationViewModel by viewModels()

    val editViewModel: EditViewModel by activityViewModels()

    val seekBarChangeListener by lazy { AnimationSeekListener(this) }

    val seekBarListener by lazy { DurationSeekListener(this) }

    /**
     * Registered with NvsResourceInstaller in onViewCreated and removed in onDestroyView, so the
     * installer holds it only while the view exists.
     */
    val installCallback = AssetInstallCallback(this)

    /** The tab indicators: one per tab for a set slot (firstLazy), one faded for unset slots (secondLazy). */
    val firstLazy = lazy(TabDrawablesProvider(this))

    val secondLazy = lazy(FadedTabDrawableProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = arguments?.getSerializable("data")

        // A missing or non-MediaInfo "data" argument leaves mediaInfo null, and onViewCreated then
        // skips the config, the reward check and resource loading.
        mediaInfo = data as? MediaInfo
        type = arguments?.getString("type") ?: type
        // Taken before any preview edits media.animationInfo in place; null when the clip has no
        // animation.
        originalAnimationInfo = mediaInfo?.animationInfo?.copy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LayoutAnimationPanelBinding>(
            inflater, R.layout.layout_animation_panel, container, false
        ).also {
            it.viewModel = viewModel
            it.setLifecycleOwner(viewLifecycleOwner)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removal comes first, undoing the registration made in onViewCreated before the restore
        // and cancel below.
        NvsResourceInstaller.callbacks.remove(installCallback)
        if (!isApplied) {
            // restore the animation the clip had when the panel was opened
            mediaInfo?.animationInfo = originalAnimationInfo
            listener?.onCancel()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NvsResourceInstaller.callbacks.add(installCallback)

        // Indexed by pager position in the TabLayoutMediator below, so position 0 is in, 1 is out
        // and 2 is combo.
        val titles = resources.run {
            arrayOf(
                getString(R.string.vidma_animation_in),
                getString(R.string.vidma_animation_out),
                getString(R.string.vidma_animation_combo)
            )
        }

        binding.pagerTabs.apply {
            // Swiping is off, so pages change only through the tab layout.
            isUserInputEnabled = false
            isNestedScrollingEnabled = false
            adapter = MultiTypeAdapter(viewModel, AnimationPreviewListener(this@AnimationFragment))
        }

        TabLayoutMediator(
            binding.tabLayout, binding.pagerTabs,
            false,
            false
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.seekBarRange.setOnChanged(seekBarChangeListener)
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(0, binding, this))

        // Set before checkReward runs below, because checkReward returns early while this is
        // false.
        editViewModel.isAnimationAllowed = true
        viewModel.mediaType = "video"

        // A clip with no animation gets a fresh VideoAnimationInfo, so the view model always
        // receives a config.
        val currentAnimationInfo = mediaInfo?.animationInfo ?: VideoAnimationInfo()
        mediaInfo?.let {
            val duration = it.visibleDurationMs
            if (LogConfig.isLoggable(Log.DEBUG)) {
                val message = "init animationInfo=$currentAnimationInfo, durationMs=$duration"
                Log.d("AnimationFragment", message)
                if (LogConfig.writeToFile) {
                    LogHelper.d("AnimationFragment", message)
                }
            }
            viewModel.applyAnimationConfig(animationParamOf(currentAnimationInfo, duration), false)

            checkReward()

            // The category comes from type through g2 with '_', the same way getRewardInfo builds
            // it.
            val category = kotlin.text.p_2.g2(type, '_')

            // Runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
            // fragment's lifecycle ends.
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                loadAnimationResources(category)
            }
        }

        viewModel.configLiveData.observe(viewLifecycleOwner, FunctionObserver(11, OnDataChangeListener(this)))

        // Index i picks the list (0 in, 1 out, 2 loop) and is passed to AnimationListObserver so
        // each observer knows which list it serves.
        for (i in 0 until 3) {
            when (i) {
                0 -> viewModel.inAnimations
                1 -> viewModel.outAnimations
                2 -> viewModel.loopAnimations
                else -> null
            }?.let {
                (it as androidx.lifecycle.LiveData<List<AnimationItem>>).observe(viewLifecycleOwner, FunctionObserver(11, AnimationListObserver(this, i)))
            }
        }

        binding.ivMute.setOnClickListener(AnimationTabClickListener(this, 0))
        binding.ivPlayPause.setOnClickListener(AnimationTabClickListener(this, 1))
    }

    fun onAnimationPreview(item: AnimationAssetItem) {
        pendingAnimation = item
        if (TextUtils.isEmpty(item.srcPath)) {
            // an empty path removes the animation of this kind from the clip
            val media = mediaInfo
            if (media != null) {
                val project = StreamingProjectManager.currentProject
                if (project != null) {
                    // Picture-in-picture items (pipUITrack above 0) are found with findClipForInfo
                    // and main-track clips with findVideoClip; if no clip is found, the animation
                    // info is left as it was.
                    val clip = if (media.pipUITrack > 0) {
                        project.findClipForInfo(media)
                    } else {
                        project.findVideoClip(media)
                    }
                    if (clip != null) {
                        when (item.kind) {
                            "out" -> media.animationInfo?.apply {
                                outAnimationDurationUs = 0L
                                outAnimationSrcPath = null
                                outAnimationPackageId = null
                                outAnimationName = ""
                                isVipOutResource = false
                            }

                            "in", "combo" -> media.animationInfo?.apply {
                                inAnimationDurationUs = 0L
                                inAnimationSrcPath = null
                                inAnimationPackageId = null
                                inAnimationName = ""
                                isVipInResource = false
                            }
                        }
                        // Pushes the edited info to the clip and seeks the timeline so the preview
                        // shows the removal.
                        media.animationInfo?.applyTo(clip)
                        TimelineUtils.seekTimeline(-1L, project.timeline, 0)
                    }
                }
            }

            val vipInfo = VideoAnimationInfo()
            val raw = mediaInfo?.animationInfo
            if (item.kind == "in") {
                vipInfo.isVipInResource = item.isVip
                vipInfo.isVipOutResource = raw?.isVipOutResource ?: false
            } else if (item.kind == "out") {
                vipInfo.isVipOutResource = item.isVip
                vipInfo.isVipInResource = raw?.isVipInResource ?: false
            } else {
                vipInfo.isVipInResource = item.isVip
            }
            // Rechecks the reward prompt after the removal.
            checkReward()
        } else {
            // The result is a pair: second is a status and first, turned into a string, becomes
            // the package id. Status -1 shows an error toast, 0 or 2 applies the item, and any
            // other status does nothing.
            val installResult = NvsResourceInstaller.installVideoAnimation(item.srcPath, false)
            if (LogConfig.isLoggable(Log.INFO)) {
                val message = "method->onAnimationPreview installResult= $installResult"
                Log.i("AnimationFragment", message)
                if (LogConfig.writeToFile) {
                    LogHelper.i("AnimationFragment", message)
                }
            }
            if (installResult.second == -1) {
                Toast.makeText(coil.request.p_2.c(), R.string.vidma_unexpected_error, Toast.LENGTH_LONG).show()
            } else if (installResult.second == 0 || installResult.second == 2) {
                applyAnimation(item, installResult.first.toString())
            }
        }
    }

    fun showConflictDialog() {
        // A one-time tip: the preference starts true and is set false right after the first
        // display, so later calls add nothing.
        if (AppPrefs.getBoolean("is_first_video_animation_conflict", true)) {
            val tipsView = DataBindingUtil.inflate<DialogAnimationConflictBinding>(
                LayoutInflater.from(context), R.layout.dialog_animation_conflict, binding.clPanel, false
            )
            tipsView.textView.text = getString(R.string.vidma_animation_combo_tips)
            binding.clPanel.addView(tipsView.root)
            // Tapping the tip goes to AnimationTabClickListener with index 2.
            tipsView.root.setOnClickListener(AnimationTabClickListener(this, 2))
            AppPrefs.putBoolean("is_first_video_animation_conflict", false)
        }
    }

    fun reportTabShow(k: Int) {
        // Skips repeat reports for the same tab; a type other than the three listed logs nothing.
        if (this.currentTab != k) {
            this.currentTab = k
            when (type) {
                "pip_animation" -> m_2.l0("ve_9_20_pip_animation_show", PositionTypeBundleSetter(this, k))

                "sticker_animation" -> m_2.l0("ve_7_9_sticker_animation_show", PositionTypeExposeBundleSetter(this, k))

                "video_animation" -> m_2.l0("ve_3_27_video_animation_show", PositionTypeLogBundleSetter(this, k))
            }
        }
    }

    /**
     * Checks the in, out and combo slots in that order and returns the first VIP one as RewardInfo
     * with a prefixed name. For example, a VIP in animation named fade gives "in_fade". It returns
     * null when there is no config or no VIP slot.
     */
    fun getRewardInfo(): RewardInfo? {
        val animationConfig = viewModel.animationConfig.value ?: return null

        val category = kotlin.text.p_2.g2(type, '_')

        val info = animationConfig.inInfo
        if (info.isVip) {
            val param0 = RewardParam("video_animation", 1, "in_${info.name}")
            // An in animation already unlocked in RewardPrefs is skipped, and the check moves on
            // to out.
            if (!RewardPrefs.isUnlocked(param0)) {
                return RewardInfo(type, "in_${info.name}", category)
            }
        }
        val info1 = animationConfig.outInfo
        if (info1.isVip) {
            return RewardInfo(type, "out_${info1.name}", category)
        }

        val info2 = animationConfig.comboInfo
        if (info2.isVip) {
            return RewardInfo(type, "combo_${info2.name}", category)
        }
        return null
    }

    /**
     * Starts ShowRewardTransition only when a VIP item is selected, EditViewModel allows
     * animations, and getRewardInfo finds a slot.
     */
    fun checkReward() {
        if (!viewModel.hasVipSelected()) {
            return
        }
        if (!editViewModel.isAnimationAllowed) {
            return
        }
        val rewardInfo = getRewardInfo() ?: return
        val transition = ShowRewardTransition(RewardParam.CREATOR.createParam(rewardInfo, null))
        editViewModel.startAnimation(transition)
    }

    /**
     * Builds a fresh VideoAnimationInfo instead of editing the clip's own, then gives it to
     * listener.onApply together with the kind.
     */
    fun applyAnimation(item: AnimationAssetItem, packageId: String) {
        val animationInfo = VideoAnimationInfo()

        val raw = mediaInfo?.animationInfo
        val layer = item.kind
        when (layer) {
            "in" -> {  //in
                animationInfo.apply {
                    this.inAnimationSrcPath = item.srcPath
                    this.inAnimationPackageId = packageId
                    this.inAnimationName = item.name
                    // Milliseconds become microseconds, so 500 ms becomes 500000 us.
                    this.inAnimationDurationUs = item.durationMs * 1000
                    this.isVipInResource = item.isVip
                }
                //merge exists
                if (raw?.isComboAnimation == false) {
                    animationInfo.apply {
                        outAnimationSrcPath = raw.outAnimationSrcPath
                        outAnimationPackageId = raw.outAnimationPackageId
                        outAnimationName = raw.outAnimationName
                        outAnimationDurationUs = raw.outAnimationDurationUs
                        isVipOutResource = raw.isVipOutResource
                    }
                }
            }
            "out" -> {  //out
                animationInfo.apply {
                    this.outAnimationSrcPath = item.srcPath
                    this.outAnimationPackageId = packageId
                    this.outAnimationName = item.name
                    this.outAnimationDurationUs = item.durationMs * 1000
                    this.isVipOutResource = item.isVip
                }
                //merge exists
                if (raw?.isComboAnimation == false) {
                    animationInfo.apply {
                        inAnimationSrcPath = raw.inAnimationSrcPath
                        inAnimationPackageId = raw.inAnimationPackageId
                        inAnimationName = raw.inAnimationName
                        inAnimationDurationUs = raw.inAnimationDurationUs
                        isVipInResource = raw.isVipInResource
                    }
                }
            }
            else -> { //combo
                animationInfo.apply {
                    this.inAnimationSrcPath = item.srcPath
                    this.inAnimationPackageId = packageId
                    this.inAnimationName = item.name
                    this.inAnimationDurationUs = item.durationMs * 1000
                    this.isVipInResource = item.isVip
                    this.setComboAnimation()
                }
            }
        }

        listener?.onApply(animationInfo, layer)
        checkReward()

        // Cleared once applied, so pendingAnimation holds an item only between preview and apply.
        pendingAnimation = null
    }

    override fun getTip(): String = "video_animation"

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
