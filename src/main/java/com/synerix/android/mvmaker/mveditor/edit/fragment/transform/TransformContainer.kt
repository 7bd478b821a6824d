/*
 * A bottom panel that edits the position, size, rotation and opacity of a media clip or a caption,
 * writing each change both into the stored info object and into the live engine object.
 * onViewCreated first copies the starting transform and keyframes into the fragment-scoped view
 * model, then wires a four-page pager, its tabs, the keyframe track and the click and rect
 * listeners. applyTransform is the write path: it turns fractional translation into canvas pixels,
 * negates rotation, pushes the values out, may update the keyframe at the playhead, and then seeks
 * and reapplies keyframes through the transform controller. onDestroyView branches on isConfirmed:
 * a confirm records undo, persistence and a change event, while a cancel puts back the copied
 * keyframes and transform. The cancel path can only restore what onViewCreated copied; with no
 * copy it falls back to a fixed default TransformData.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.CallbackHandler
import com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformKeyframeUpdater
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import common.EditActions
import app.databinding.IconTextBinding6
import app.databinding.TransformPanelBinding
import effect.ClipEffectHelper
import ext.setOnSingleClickListener
import app.keyframe.KeyframeOperator
import kotlinx.coroutines.launch
import app.editor.persist.ClipStore
import tabs.TabMediator
import timeformat.TimeFormatter
import timeline.TimelineUtils

/**
 * The three collaborators come in through the constructor, and the dialog uses them as given.
 * drawRectController gets rectListener for the life of the view, and transformController supplies
 * the host used when the view is destroyed.
 */
class TransformContainer(
    @JvmField val drawRectController: DrawRectHandler2,
    @JvmField val transformWrapper: TransformWrapper,
    @JvmField val transformController: TransformKeyframeUpdater,
) : BaseBottomFragmentDialog() {

    /**
     * Assigned in onCreateView, so any access before that throws, as for every lateinit property.
     */
    lateinit var binding: TransformPanelBinding

    /**
     * The fragment-scoped model holds the values copied at start for the cancel path, while
     * editViewModel is shared with the activity.
     */
    val transformViewModel by viewModels<TransformViewModel>()
    val editViewModel by activityViewModels<EditViewModel>()

    /**
     * Kept so that onDestroyView can detach the mediator it attached in onViewCreated.
     */
    var tabLayoutMediator: TabMediator? = null

    /**
     * Chooses the branch in onDestroyView: commit and record when true, roll back the keyframes
     * and transform when false. It stays false unless other code sets it.
     */
    @JvmField var isConfirmed = false

    /**
     * The helper is built on the first access to .value, which in this class only happens when
     * applyTransform updates a keyframe.
     */
    val keyframeHelper = lazy { TransformKeyframeHelper(this) }

    @JvmField val pendingSet = HashSet<Any>()

    /**
     * Set in onViewCreated, only for track type 0. It stops the opacity tab from ever showing a
     * keyframe mark.
     */
    @JvmField var isCompoundCaption = false

    /**
     * Added to drawRectController in onViewCreated and removed again in onDestroyView, so it is
     * only registered while the view exists.
     */
    val rectListener = CallbackHandler(this, 4)

    /**
     * Result is in microseconds and relative to the clip's in point: a play position of 5000 ms
     * with an in point of 2000 ms gives 3,000,000. It is negative when the playhead sits before
     * the in point, and 0 when there is no project.
     */
    fun getCurrentKeyframeTime(): Long {
        val project = StreamingProjectManager.currentProject ?: return 0L
        return (project.playPositionMs - transformWrapper.inPointMs) * 1000L
    }

    /**
     * A nonempty keyframe list is the gate for every keyframe update in applyTransform and for the
     * reward check.
     */
    fun hasKeyframes(): Boolean = transformWrapper.keyframes.isNotEmpty()

    /**
     * Reads the rotation x/y of the transform fx at the current position back into the media info.
     */
    /** syncRotationFromFx under the name the playback and button callbacks call. */
    fun syncTransformFromFx() = syncRotationFromFx()

    /**
     * Only acts on MediaInfo clips, so captions are left alone. It returns quietly when the
     * project or the engine clip is missing, and it changes nothing when the clip has no 2D
     * transform fx. The time queried is the clip's start time plus the playhead offset, and only
     * rotationX and rotationY are copied back.
     */
    fun syncRotationFromFx() {
        val clipInfo = transformWrapper.clipInfo
        if (clipInfo is MediaInfo) {
            val project = StreamingProjectManager.currentProject ?: return
            val clip = project.getClipFor(clipInfo) ?: return
            val time = getCurrentKeyframeTime()
            val timelineTime = project.getClipStartTime(clipInfo) + time
            val fx = ClipEffectHelper.findTransform2DFx(clip)
            if (fx != null) {
                val info = EffectMaskUtils.getTransform2DInfo(fx, timelineTime)
                clipInfo.transform2DInfo.rotationX = info.rotationX
                clipInfo.transform2DInfo.rotationY = info.rotationY
            }
        }
    }

    /**
     * All three conditions must hold: at least one keyframe, a non-VIP user, and animation
     * allowed, which onViewCreated sets to true. Only then is the reward transition dispatched.
     */
    fun checkKeyframeReward() {
        if (hasKeyframes() && !AppSettings.isVip() && editViewModel.isAnimationAllowed) {
            val rewardParam = RewardParam.create("keyframe", null)
            editViewModel.dispatchAction(ShowRewardTransition(rewardParam))
        }
    }

    /**
     * Shows the keyframe mark on each tab whose attribute differs from its default in any keyframe.
     */
    fun updateKeyframeIcons(isSelected: Boolean) {
        // Tab indices follow the title order in onViewCreated: 0 position, 1 size, 2 rotation, 3
        // opacity.
        val tabCount = binding.tabLayout.tabCount
        for (index in 0 until tabCount) {
            // A tab with no custom view or no binding ends the whole loop with return, so any
            // later tabs keep their previous mark visibility.
            val customView = binding.tabLayout.getTabAt(index)?.customView ?: return
            val tabBinding = DataBindingUtil.getBinding<IconTextBinding6>(customView) ?: return
            val ivKeyframe = tabBinding.ivKeyframe
            // When the keyframe button is not selected, every mark is hidden without looking at
            // the keyframes.
            if (!isSelected) {
                ivKeyframe.visibility = View.INVISIBLE
                continue
            }
            val keyframes = transformWrapper.keyframes
            val hasChange = when (index) {
                // A tab is marked if any keyframe differs from the default: translation 0, scaleX
                // 1 (scaleY is not checked), all three rotations 0, opacity 1.
                0 -> keyframes.any { it.translationX != 0f || it.translationY != 0f }
                1 -> keyframes.any { it.scaleX != 1f }
                2 -> keyframes.any { it.rotation != 0f || it.rotationX != 0f || it.rotationY != 0f }
                3 -> !isCompoundCaption && keyframes.any { it.opacity != 1f }
                else -> continue
            }
            ivKeyframe.visibility = if (hasChange) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned before the root is returned, so that onViewCreated and every later method can
        // use binding.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_transform_container, container, false
        )
        return binding.root
    }

    /**
     * Translation arrives as a fraction of the canvas: translationX 0.25 on a 1080-wide canvas
     * becomes 270. Rotation is stored negated, so 30 becomes -30. The cancel path passes
     * skipKeyframeUpdate as true, so restoring the old values never rewrites a keyframe.
     */
    fun applyTransform(transformData: TransformData, skipKeyframeUpdate: Boolean) {
        // Without a project, nothing is written and no seek happens.
        val project = StreamingProjectManager.currentProject ?: return

        // update the value in the fx
        val canvasSize = PreviewSizes.getDefaultCanvasSize()
        // track types 1, 2 and 4 hold media clips, 0 holds captions
        when (transformWrapper.trackType) {
            // Media tracks take one scale for both axes. If clipInfo is not a MediaInfo, this
            // branch does nothing, but the seek and applyKeyframe below still run.
            2, 4, 1 -> {
                val mediaInfo = transformWrapper.clipInfo as? MediaInfo
                if (mediaInfo != null) {
                    with(mediaInfo.backgroundInfo) {
                        translationX = transformData.translationX * canvasSize.x
                        translationY = transformData.translationY * canvasSize.y
                        scaleX = transformData.scale
                        scaleY = transformData.scale
                        rotateZ = -transformData.rotation
                    }
                    mediaInfo.blendingInfo.opacity = transformData.opacity
                    // A missing engine clip returns from the whole method after the info object
                    // has already changed, which skips the seek and applyKeyframe.
                    val fx =
                        project.getClipFor(mediaInfo) ?: return
                    // Background and blending are applied first; rotation x and y are set on the
                    // info before applyTransform2D reads them.
                    project.applyClipBackground(mediaInfo, fx, false)
                    project.applyClipBlending(mediaInfo, fx, false)

                    // rotation x,y
                    mediaInfo.transform2DInfo.rotationX = transformData.rotationX
                    mediaInfo.transform2DInfo.rotationY = transformData.rotationY
                    project.applyTransform2D(mediaInfo, fx)

                    // without keyframes there is no keyframe to update
                    if (hasKeyframes() && !skipKeyframeUpdate) {
                        // The keyframe is only touched while the keyframe button is shown.
                        // Afterwards the button's selected state shows whether the track now has a
                        // selected keyframe, and the tab marks follow that state.
                        if (binding.tvKeyframe.visibility == View.VISIBLE) {
                            val time = getCurrentKeyframeTime()
                            keyframeHelper.value.updateKeyframe(time)
                            val hasKeyframe = binding.trackLayout.getSelectedKeyframe() != null
                            binding.tvKeyframe.isSelected = hasKeyframe
                            updateKeyframeIcons(binding.tvKeyframe.isSelected)
                            checkKeyframeReward()
                        }
                    }
                }
            }
            // A clipInfo that is not a BaseCaptionInfo returns from the whole method, which skips
            // the seek.
            0 -> {
                val captionInfo = transformWrapper.clipInfo as? BaseCaptionInfo ?: return

                val translationX = transformData.translationX * canvasSize.x
                val translationY = transformData.translationY * canvasSize.y
                val scaleX = transformData.scale
                val scaleY = transformData.scale
                // rotateZ should be negative
                val rotateZ = -transformData.rotation

                // The info object is updated first, then the same values go to the engine caption.
                // The two engine caption types are distinct classes, so the same five properties
                // are set in two separate branches.
                captionInfo.captionTranslation = PointF(translationX, translationY)
                captionInfo.scaleX = scaleX
                captionInfo.scaleY = scaleY
                captionInfo.opacity = transformData.opacity
                captionInfo.rotateZ = rotateZ

                // A null engine caption leaves only the info object changed and skips the engine
                // keyframe write below.
                val caption = project.getCaptionFx(captionInfo)
                when (caption) {
                    is NvsTimelineCaption -> {
                        caption.captionTranslation = PointF(translationX, translationY)
                        caption.scaleX = scaleX
                        caption.scaleY = scaleY
                        caption.opacity = transformData.opacity
                        caption.rotationZ = rotateZ
                    }

                    is NvsTimelineCompoundCaption -> {
                        caption.captionTranslation = PointF(translationX, translationY)
                        caption.scaleX = scaleX
                        caption.scaleY = scaleY
                        caption.opacity = transformData.opacity
                        caption.rotationZ = rotateZ
                    }
                }

                // without keyframes there is no keyframe to update
                if (hasKeyframes() && !skipKeyframeUpdate) {
                    if (binding.tvKeyframe.visibility == View.VISIBLE) {
                        // The same microsecond offset as getCurrentKeyframeTime, computed inline.
                        val time = (project.playPositionMs - transformWrapper.inPointMs) * 1000L
                        if (caption != null) {
                            // The engine keyframe is written straight onto the caption with the
                            // pixel values and negated rotation; the helper then updates the
                            // stored keyframe at the same time.
                            EffectMaskUtils.applyKeyframe(
                                caption,
                                KeyframeInfo(
                                    time,
                                    scaleX = scaleX,
                                    scaleY = scaleY,
                                    rotationZ = rotateZ,
                                    translationX = translationX,
                                    translationY = translationY,
                                    opacity = transformData.opacity
                                )
                            )
                        }

                        // update the keyframe
                        keyframeHelper.value.updateKeyframe(time)
                        val hasKeyframe = binding.trackLayout.getSelectedKeyframe() != null
                        binding.tvKeyframe.isSelected = hasKeyframe
                        updateKeyframeIcons(binding.tvKeyframe.isSelected)
                        checkKeyframeReward()
                    }
                }
            }

            else -> {}
        }
        // Reached after either track branch, but not after the early returns above.
        val currentTimelinePosition = -1L
        TimelineUtils.seekTimeline(currentTimelinePosition, project.timeline, 0)

        // Runs last, after the info and engine objects hold the new values.
        transformController.applyKeyframe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes checkKeyframeReward able to fire for the rest of this panel's life.
        editViewModel.isAnimationAllowed = true

        // Copies the starting state for the cancel path: the source object itself, each transform
        // field, and a separate list holding the wrapper's keyframe entries.
        transformViewModel.apply {
            val source = transformWrapper.transformData
            transformData = source
            transform.translationX = source.translationX
            transform.translationY = source.translationY
            transform.scale = source.scale
            transform.opacity = source.opacity
            transform.rotation = source.rotation
            transform.rotationX = source.rotationX
            transform.rotationY = source.rotationY
            keyframes.clear()
            keyframes.addAll(transformWrapper.keyframes.toList())
            // The track type doubles as the selected index, and 0 means a caption.
            selectedIndex = transformWrapper.trackType
            if (selectedIndex == 0) {
                val baseCaptionInfo = transformWrapper.clipInfo as? BaseCaptionInfo
                isCompoundCaption = baseCaptionInfo is CompoundCaptionInfo
            }
        }

        // Both coroutines run on the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            TransformContainerStartedLauncher(this@TransformContainer).launch()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            TransformContainerStartedObserver(this@TransformContainer).launch()
        }

        // This order fixes the tab indices that updateKeyframeIcons checks.
        val titles = arrayListOf(
            getString(R.string.vidma_transform_position),
            getString(R.string.vidma_transform_size),
            getString(R.string.vidma_transform_rotation),
            getString(R.string.vidma_opacity)
        )
        binding.pager.run {
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = TransformPagerAdapter(this@TransformContainer, this@TransformContainer)
        }
        binding.tabLayout.addOnTabSelectedListener(FilterTabListener(this, 1))
        // Attached here and detached first thing in onDestroyView.
        tabLayoutMediator =
            TabMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = titles[position]
            }.apply {
                attach()
            }

        // With no project, the time labels, the track binding, the seek listener and the timeline
        // observer are all skipped.
        StreamingProjectManager.currentProject?.let { project ->
            val totalDuration = project.durationUs
            binding.tvFourth.text = "/${TimeFormatter.ms2TimeString(totalDuration / 1000)}"
            binding.tvThird.text = TimeFormatter.ms2TimeString(project.playPositionMs)
            binding.trackLayout.bindData(transformWrapper)
            binding.trackLayout.setOnSeekListener(TransformPlaybackCallback(this, project, 0))
            // Tied to viewLifecycleOwner, so the observer goes away with the view.
            project.owner.observe(viewLifecycleOwner, Observer(TimelineTimeUpdater(this, project)))
        }

        // ivFirst, ivSecond and tvKeyframe share one listener class and are told apart by the
        // indices 0, 1 and 2.
        binding.ivFirst.setOnClickListener(TransformClickListener(this, 0))
        binding.ivSecond.setOnClickListener(TransformClickListener(this, 1))

        binding.tvReset.setOnSingleClickListener(ResetClickHandler(this))

        // Must be matched by the removal at the end of onDestroyView.
        drawRectController.addListener(rectListener)

        binding.tvKeyframe.setOnClickListener(TransformClickListener(this, 2))
    }


    override fun onDestroyView() {
        // Detached before either branch runs.
        tabLayoutMediator?.detach()
        if (isConfirmed) {
            transformController.host.run {
                transformState.run {
                    // Track type 2 records a VideoTransform undo, 1 and 4 record a PIPTransform
                    // undo, and 0 records a TextTransform undo. Any other type records nothing.
                    when (trackType) {
                        2 -> {
                            val mediaInfo = clipInfo as? MediaInfo
                            if (mediaInfo != null) {
                                EditActions.recordUndo(
                                    UndoType.VideoTransform,
                                    mediaInfo
                                )
                                // Media clips get the same three persistence records in both media
                                // branches.
                                ClipStore.recordClipVisualChange(mediaInfo)
                                ClipStore.recordClipSpeedChange(mediaInfo)
                                ClipStore.recordPipsUpdate(listOf(mediaInfo))
                            }
                        }

                        1, 4 -> {
                            val mediaInfo = clipInfo as? MediaInfo
                            if (mediaInfo != null) {
                                EditActions.recordUndo(
                                    UndoType.PIPTransform,
                                    mediaInfo
                                )
                                ClipStore.recordClipVisualChange(mediaInfo)
                                ClipStore.recordClipSpeedChange(mediaInfo)
                                ClipStore.recordPipsUpdate(listOf(mediaInfo))
                            }
                        }

                        0 -> {
                            val captionInfo = clipInfo as? BaseCaptionInfo
                            if (captionInfo != null) {
                                // For captions, the list change is recorded before the undo, which
                                // is the reverse of the media branches.
                                ClipStore.recordCaptionListChange(listOf(captionInfo))
                                ClipEffectHelper.recordUndo(
                                    UndoType.TextTransform,
                                    listOf(captionInfo)
                                )
                            }
                        }

                        else -> {}
                    }
                }
                // Both the confirm and cancel paths reset the view controller and scroll the track
                // back to the playhead.
                viewController.run {
                    onReset()
                    StreamingProjectManager.currentProject?.let { project ->
                        trackContainer.scrollToTargetPosition(
                            project.playPositionMs,
                            false, true
                        )
                    }
                }
                transformViewModel.run {
                    // check if users have changed the transform values and record a track
                    val backup =
                        transformData ?: TransformData(0f, 0f, 1f, 1f, 0f)
                    // All seven fields are compared exactly; any difference logs the change event
                    // for the track type, and unlisted types log nothing.
                    if (transform.translationX != backup.translationX ||
                        transform.translationY != backup.translationY ||
                        transform.scale != backup.scale ||
                        transform.rotation != backup.rotation ||
                        transform.rotationX != backup.rotationX ||
                        transform.rotationY != backup.rotationY ||
                        transform.opacity != backup.opacity
                    ) {
                        val eventName = when (transformWrapper.trackType) {
                            0 -> "ve_6_8_text_transform_change"
                            1 -> "ve_7_10_sticker_transform_change"
                            4 -> "ve_9_22_pip_transform_change"
                            2 -> "ve_3_30_video_transform_change"
                            else -> null
                        }
                        eventName?.let {
                            EditActions.logEvent(it)
                        }
                    }
                }
            }
        } else {
            // restore the keyframes
            transformWrapper.apply {
                // Puts back the keyframe list copied in onViewCreated, replacing any edits made in
                // the panel.
                keyframes.clear()
                keyframes.addAll(transformViewModel.keyframes)

                StreamingProjectManager.currentProject?.let { project ->
                    when (val info = clipInfo) {
                        is MediaInfo -> {
                            // Media keyframes are rebuilt from the project through
                            // KeyframeOperator.
                            KeyframeOperator.refreshKeyframes(info, project)
                        }

                        is BaseCaptionInfo -> {
                            // For captions, every engine keyframe is removed and then reapplied
                            // from the info's own keyframeList. A missing engine caption skips
                            // this step.
                            project.getCaptionFx(info)?.let { fx ->
                                EffectMaskUtils.removeAllKeyframes(fx)
                                info.keyframeList.forEach { keyframeInfo ->
                                    EffectMaskUtils.applyKeyframe(fx, keyframeInfo)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            // restore the transform attrs for the transformWrapper
            val transformData =
                transformViewModel.transformData ?: TransformData(0f, 0f, 1f, 1f, 0f)
            // Passing true restores the old values without overwriting the keyframes that were
            // just put back.
            applyTransform(transformData, true)

            transformController.host.run {
                viewController.run {
                    onReset()
                    StreamingProjectManager.currentProject?.let { project ->
                        trackContainer.scrollToTargetPosition(
                            project.playPositionMs, false, true
                        )
                    }
                }
                // The cancel event is logged whether or not the user changed anything.
                val eventName = when (transformWrapper.trackType) {
                    0 -> "ve_6_8_text_transform_cancel"
                    1 -> "ve_7_10_sticker_transform_cancel"
                    4 -> "ve_9_22_pip_transform_cancel"
                    2 -> "ve_3_30_video_transform_cancel"
                    else -> null
                }
                eventName?.let {
                    EditActions.logEvent(it)
                }
            }
        }
        // Removed before super.onDestroyView, matching the add in onViewCreated.
        drawRectController.listeners.remove(rectListener)
        super.onDestroyView()
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }
}
