/*
 * Routes the values of many editor and music flows to the screen object that subscribed to each
 * one. Each EventCollector is built with an owner and a branch number. emit casts the value and
 * the owner to the types that branch expects, then updates views, view models, fragments or the
 * playback engine. Several branches share helpers: onFlagChanged refreshes lists and wheels,
 * handleResult consumes task results, onArchiveResult reports archive loading and applyEffect
 * forwards cover effects. Every cast uses as, so a wrong owner or value type for a branch throws
 * ClassCastException on the first emission.
 */
package com.synerix.android.mvmaker.base.viewmodel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import coil.fetch.d_2
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.audio.WaveData
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.animation.EditAnimationController
import com.synerix.android.mvmaker.mveditor.edit.animation.EditGuideController
import com.synerix.android.mvmaker.mveditor.edit.animation.EditPaidBannerController
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransition
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransitionGuideShow
import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransitionSimple
import com.synerix.android.mvmaker.mveditor.edit.animation.PopupAnimationListener
import com.synerix.android.mvmaker.mveditor.edit.animation.RewardTransition
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.CaptionEffectViewController
import com.synerix.android.mvmaker.mveditor.edit.controller.VideoFxPanelController
import com.synerix.android.mvmaker.mveditor.edit.fragment.ai.MattingImageDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.ai.MattingVideoDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ScaleBackgroundFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyState
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyTimed
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialogController
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformOpacityFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPositionFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformRotationFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformSizeFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.PreviewVideoFxEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxPanelEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxDetailListAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFinished
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.music.AudioActivity
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer
import com.synerix.android.mvmaker.mveditor.edit.music.DefaultMusicState
import com.synerix.android.mvmaker.mveditor.edit.music.MusicCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.music.MusicError
import com.synerix.android.mvmaker.mveditor.edit.music.MusicLoaded
import com.synerix.android.mvmaker.mveditor.edit.music.MusicLoading
import com.synerix.android.mvmaker.mveditor.edit.music.MusicSearch
import com.synerix.android.mvmaker.mveditor.edit.music.MusicState
import com.synerix.android.mvmaker.mveditor.edit.music.OpenLocalMusic
import com.synerix.android.mvmaker.mveditor.edit.music.PlaceholderMusicState
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem
import com.synerix.android.mvmaker.mveditor.edit.music.ShowImportMusic
import com.synerix.android.mvmaker.mveditor.edit.music.M
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AddMusic
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicDetailAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicPlayerListener
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoTryBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.BaseMusicAutoFragment
import com.synerix.android.mvmaker.mveditor.edit.music.auto.DownloadMusicFragment
import com.synerix.android.mvmaker.mveditor.edit.music.auto.MusicAction
import com.synerix.android.mvmaker.mveditor.edit.music.auto.MusicIdBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.MusicTimeBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.OnlineTryBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.PlayMusic
import com.synerix.android.mvmaker.mveditor.edit.music.auto.PreviousTryBundleWriter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchAutoMusicFragment
import com.synerix.android.mvmaker.mveditor.edit.music.auto.StopMusic
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.FavoriteMusicFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicCategoryFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicListFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.SearchMusicFragment
import com.synerix.android.mvmaker.mveditor.edit.music.player.ExcerptPlayerFragment
import com.synerix.android.mvmaker.mveditor.edit.music.player.PreviewMusicFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.PopupMenuGuideBinding as PopupGuideBinding
import editor.currentPositionMs
import editor.totalDurationMs
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.GuideAnimationListener
import logging.Logger
import preview.setMaskMode
import preview.updateRange
import task.TaskCancelled
import task.TaskFailure
import task.TaskProgress
import task.TaskResult
import transition.SlideTransition
import vfx.VfxLoadResult
import java.text.NumberFormat
import kotlin.math.round

/**
 * Pairs an owner with a branch number that stays fixed for the collector's life. emit and every
 * helper switch on that same branch, so a branch must only be used with the owner and value types
 * its case casts to. A branch with no case of its own in emit, such as 18 or 22, falls to the else
 * case and is handled as a Boolean flag for a SearchMusicFragment.
 */
class EventCollector(val owner: Any, val branch: Int) : FlowCollector<Any?> {
    /**
     * Runs in whatever context the collecting coroutine uses. Only handleResult switches to the
     * main dispatcher itself, so the view changes in the other branches need the caller to collect
     * on the main thread.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Branch 0 passes every action straight to the owner's handleAction, with no filtering
            // here.
            0 -> (owner as UiActionHolder).handleAction(value as UiAction)
            1 -> {
                val event = value as EventTransition
                // START acts only when the popup is not already visible, so a repeated START while
                // it is shown does nothing. While guideEnabled is set, the popup appears at once
                // and a guide overlay is added; otherwise the popup slides up.
                if (event == EventTransitionSimple.START) {
                    val controller = owner as EditGuideController
                    val rootBinding = controller.rootBinding
                    if (rootBinding.llPopup.visibility != View.VISIBLE) {
                        if (controller.guideEnabled) {
                            rootBinding.llPopup.visibility = View.VISIBLE
                            // Writes false under popup_menu_guide and clears guideEnabled in the
                            // same step, so a later START on this controller takes the slide-in
                            // path instead of inflating another overlay.
                            AppPrefs.appPrefs.edit()
                                .putBoolean("popup_menu_guide", false)
                                .apply()
                            controller.guideEnabled = false
                            val activity = controller.activity
                            val container = rootBinding.rootLayout
                            // Inflated with attachToRoot false because the view is attached below
                            // through addView, with its own ConstraintLayout params.
                            val popupMenuGuide = DataBindingUtil.inflate<PopupGuideBinding>(
                                activity.layoutInflater, R.layout.popup_menu_guide,
                                container,
                                false
                            )
                            val vGuideMask = popupMenuGuide.vGuideMask
                            val layoutParams =
                                vGuideMask.layoutParams as ViewGroup.MarginLayoutParams
                            val timelineHeight = rootBinding.timeline.height
                            // A timeline height of 0, as before layout, makes the mask's bottom
                            // margin fall back to the dp_72 dimension. Otherwise the margin equals
                            // the measured height, so a 300 px timeline gives a 300 px margin.
                            if (timelineHeight == 0) {
                                layoutParams.bottomMargin =
                                    activity.resources.getDimensionPixelSize(R.dimen.dp_72)
                            } else {
                                layoutParams.bottomMargin = timelineHeight
                            }
                            vGuideMask.layoutParams = layoutParams
                            // The overlay's width fills the parent and its height is
                            // MATCH_CONSTRAINT, so its height comes from the constraints set next.
                            // Its top is aligned to clTimeline's top and pushed down by
                            // timeline_rules_height, and its bottom is tied to the parent's
                            // bottom.
                            val layoutParams1 =
                                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                            layoutParams1.topMargin = activity.resources.getDimensionPixelSize(
                                R.dimen.timeline_rules_height)
                            layoutParams1.apply {
                                this.topToTop = R.id.clTimeline
                                this.bottomToBottom =
                                    ConstraintLayout.LayoutParams.PARENT_ID
                            }
                            container.addView(popupMenuGuide.root, layoutParams1)
                            popupMenuGuide.animationView.addAnimatorListener(GuideAnimationListener(controller, 3))
                            controller.popupMenuGuide = popupMenuGuide
                        } else {
                            var x1 = 0f
                            var x2 = 0f
                            var y1 = 1f
                            var y2 = 0f
                            // Slides the popup in from one full own height below its place, with Y
                            // going from 1 to 0 in RELATIVE_TO_SELF units, over 150 ms. Because
                            // fillAfter is false, no transformation remains once the run ends.
                            // PopupAnimationListener with 1 receives the callbacks.
                            val animation =
                                TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                    x1,
                                    Animation.RELATIVE_TO_SELF,
                                    x2,
                                    Animation.RELATIVE_TO_SELF,
                                    y1,
                                    Animation.RELATIVE_TO_SELF,
                                    y2).apply {
                                    duration = 150L
                                    interpolator = AccelerateDecelerateInterpolator()
                                    fillAfter = false
                                    setAnimationListener(PopupAnimationListener(controller, 1))
                                }
                            rootBinding.llPopup.startAnimation(animation)
                        }
                    }
                } else if (event == EventTransitionSimple.END) {
                    val controller = owner as EditGuideController
                    val rootBinding = controller.rootBinding
                    // END acts only while the popup is visible. It runs the mirror animation, Y
                    // from 0 to 1 own height, and hands the callbacks to PopupAnimationListener
                    // with 0. Nothing in this branch changes the popup's visibility directly.
                    if (rootBinding.llPopup.visibility == View.VISIBLE) {
                        var x1 = 0f
                        var x2 = 0f
                        var y1 = 0f
                        val animation =
                            TranslateAnimation(Animation.RELATIVE_TO_SELF,
                                x1,
                                Animation.RELATIVE_TO_SELF,
                                x2,
                                Animation.RELATIVE_TO_SELF,
                                y1,
                                Animation.RELATIVE_TO_SELF,
                                1f).apply {
                                duration = 150L
                                interpolator = AccelerateDecelerateInterpolator()
                                fillAfter = false
                                setAnimationListener(PopupAnimationListener(controller, 0))
                            }
                        rootBinding.llPopup.startAnimation(animation)
                    }
                } else if (event is EventTransitionGuideShow) {
                    (owner as EditGuideController).showTransitionGuide(event.index)
                }
            }
            2 -> {
                val transition = value as RewardTransition
                // Other RewardTransition types are ignored. For ShowRewardTransition, the reward
                // parameters are stored on the paid banner controller held in the animation
                // controller's deferredState. updateBanner runs only after that, so the banner
                // redraws with the new value.
                if (transition is ShowRewardTransition) {
                    val banner = (owner as EditAnimationController).deferredState.value as EditPaidBannerController
                    banner.pendingRewardInfo = transition.rewardParam
                    banner.updateBanner()
                }
            }
            // Branches 3 and 10 both go to applyEffect, which has no case of its own for either of
            // them.
            3 -> applyEffect(value as UiEffect)
            4 -> {
                val it = value as VideoFxEvent
                // DISMISS tears down the effect preview, CLOSE is ignored, APPLY prepares the
                // panel for editing, PreviewVideoFxEvent plays one effect's span and RESET returns
                // to the clip. Any other event does nothing.
                if (it == VideoFxPanelEvent.DISMISS) {
                    val controller = owner as VideoFxPanelController
                    controller.editViewModel.resetPreview()
                    val previewImage = controller.previewImage
                    previewImage.setMaskMode(false, false)
                    controller.editViewModel.timeline.seekToMs()
                    val selectedPipClip = controller.selectedPipClip
                    if (selectedPipClip != null) {
                        val project = StreamingProjectManager.currentProject
                        // With no current project, now stays null, and that makes needLoop true.
                        val now = if (project != null) {
                            project.currentPositionMs()
                        } else {
                            null
                        }
                        val range = LongRange(selectedPipClip.inPointMs, selectedPipClip.outPointMs)
                        // needLoop is true when the playhead is unknown or outside the PiP clip.
                        // LongRange includes both ends: for a clip from 2000 to 5000 ms, a
                        // playhead at 5000 gives false and one at 5001 gives true. The millisecond
                        // bounds are multiplied by 1000 into microseconds, so 2000 becomes
                        // 2,000,000.
                        val needLoop = !(now != null && range.contains(now))
                        controller.previewImage.updateRange(
                            selectedPipClip.inPointMs * 1000L,
                            selectedPipClip.outPointMs * 1000L,
                            false,
                            needLoop
                        )
                    }
                    // This collector sets quickState to -2 on DISMISS and to -1 on APPLY.
                    controller.quickState.set(-2)
                    // On DISMISS the preview's bottom is constrained to flBottomContainer, while
                    // APPLY constrains it to clTimeline. The view takes the edited params only
                    // because they are assigned back to layoutParams.
                    previewImage.pvVideo.let {
                        val layoutParams = it.layoutParams as
                                ConstraintLayout.LayoutParams
                        layoutParams.apply {
                            this.bottomToTop = R.id.flBottomContainer
                        }
                        it.layoutParams = layoutParams
                    }
                    // fxButton is disabled here and enabled again on APPLY.
                    controller.fxButton.isEnabled = false
                } else if (it != VideoFxPanelEvent.CLOSE) {
                    if (it == VideoFxPanelEvent.APPLY) {
                        val controller = owner as VideoFxPanelController
                        controller.fxButton.isEnabled = true
                        val selectedPipClip = controller.selectedPipClip
                        if (selectedPipClip != null) {
                            // With a PiP clip selected, only the PiP row is rebound to it. Without
                            // one, the caption track, the effect row scale and the fxButton scroll
                            // are updated instead.
                            controller.pipBinding.rlPip.bind(selectedPipClip, false, true)
                        } else {
                            controller.trackView.updateCaptionTrackClip(8, false)
                            val scale = controller.timeline.timelinePixelsPerMs
                            controller.pipBinding.rlVfx.onScale(scale)
                            // The scroll offset is pixels per ms times the playhead position in
                            // ms, rounded by kotlin.math.round, which sends ties to the even
                            // neighbour. For example, 0.1 px/ms at 12345 ms gives 1234.5, which
                            // becomes 1234.
                            val scrollX =
                                round(scale * StreamingProjectManager.currentProject.currentPositionMs()).toInt()
                            controller.fxButton.scrollTo(scrollX, 0)
                        }
                        // Playback is paused first. Then the timeline seeks and mask mode is
                        // switched on with both flags true, the opposite of DISMISS.
                        StreamingContextController.pause()
                        controller.editViewModel.timeline.seekToMs()
                        val previewImage = controller.previewImage
                        previewImage.setMaskMode(true, true)
                        previewImage.pvVideo.let {
                            val layoutParams = it.layoutParams as
                                    ConstraintLayout.LayoutParams
                            layoutParams.apply {
                                this.bottomToTop = R.id.clTimeline
                            }
                            it.layoutParams = layoutParams
                        }
                        controller.quickState.set(-1)
                        // A preview job that is still active is cancelled and the field is
                        // cleared. A job that has already finished stays in the field as it is.
                        val previewJob = controller.previewJob
                        if (previewJob != null && previewJob.isActive) {
                            controller.previewJob?.cancel(null)
                            controller.previewJob = null
                        }
                    } else if (it is PreviewVideoFxEvent) {
                        StreamingContextController.pause()
                        val clip = (owner as VideoFxPanelController).selectedPipClip
                        // Effect times are relative to the selected PiP clip when there is one, so
                        // the clip's in point in microseconds is added; without a clip the base is
                        // 0. An effect from 1,000,000 to 3,000,000 µs on a clip starting at
                        // 5,000,000 µs previews 6,000,000 to 8,000,000.
                        val base: Long = if (clip != null) {
                            clip.inPointUs
                        } else {
                            0L
                        }
                        val info = it.videoFxInfo
                        val start = info.inPointUs + base
                        val end = info.outPointUs + base
                        // The line goes to the system log only when level 4 is loggable, and also
                        // to LogHelper when file logging is on.
                        if (Logger.isLoggable(4)) {
                            Log.i("VideoFxEffectViewController",
                                "method->subscribeVideoFxEvents EventPreviewVideoFx")
                            if (Logger.fileLogEnabled) {
                                LogHelper.info("VideoFxEffectViewController",
                                    "method->subscribeVideoFxEvents EventPreviewVideoFx")
                            }
                        }
                        val previewImage = (owner as VideoFxPanelController).previewImage
                        val play = it.play
                        // The event's play value fills both trailing flags, in the positions where
                        // DISMISS passes false and needLoop.
                        previewImage.updateRange(start, end, play, play)
                    } else if (it == VideoFxPanelEvent.RESET) {
                        // RESET sets the preview range back to the PiP clip's full span, with both
                        // flags false. Without a PiP clip, only the pause and the seek happen.
                        StreamingContextController.pause()
                        val controller = owner as VideoFxPanelController
                        controller.editViewModel.timeline.seekToMs()
                        val selectedPipClip = controller.selectedPipClip
                        if (selectedPipClip != null) {
                            controller.previewImage.updateRange(
                                selectedPipClip.inPointMs * 1000L,
                                selectedPipClip.outPointMs * 1000L,
                                false,
                                false
                            )
                        }
                    }
                }
            }
            // Branches 5, 6, 16 and 24 all go through handleResult, which chooses its owner type
            // by branch.
            5 -> handleResult(value as TaskResult)
            6 -> handleResult(value as TaskResult)
            // Branches 7 and 15 share onArchiveResult. Branch 7 treats the owner as
            // BackgroundArchive and branch 15 as TransitionArchive.
            7 -> onArchiveResult(value as VfxLoadResult)
            8 -> {
                val fragment = owner as ScaleBackgroundFragment
                val info = fragment.backgroundInfo
                // The background info is copied into the selected info only when both are
                // non-null. selectFirstOption is called either way, so an emission with nothing to
                // copy still triggers it.
                if (info != null) {
                    fragment.selectedInfo?.let { info.copyTo(it) }
                }
                fragment.selectFirstOption()
            }
            9 -> {
                val it = value as ChromaKeyState
                // Only ChromaKeyTimed acts. It needs a chroma key filter with chromaKeyInfo on the
                // dialog's media and does nothing without one.
                if (it is ChromaKeyTimed) {
                    val dialog = owner as ChromaKeyBottomDialog
                    val filterInfo = dialog.mediaInfo.filterData.chromaKeyFilter
                    if (filterInfo != null) {
                        val chromaKeyInfo = filterInfo.chromaKeyInfo
                        if (chromaKeyInfo != null) {
                            // Clearing before adding leaves keyColors with the event's timestamp
                            // as its single entry, whatever the list held before.
                            chromaKeyInfo.keyColors.clear()
                            chromaKeyInfo.keyColors.add(it.timestamp)
                            val project = StreamingProjectManager.currentProject
                            if (project != null) {
                                // The filter is applied with mode 2 only while a project is open.
                                // The controls check and showRewardIfNeeded below run either way.
                                project.applyFilter(dialog.mediaInfo, filterInfo, 2)
                            }
                            // refreshControls runs only while muteImage is disabled.
                            if (!dialog.binding.muteImage.isEnabled) {
                                dialog.refreshControls()
                            }
                            dialog.showRewardIfNeeded()
                        }
                    }
                }
            }
            10 -> applyEffect(value as UiEffect)
            11 -> onFlagChanged(value as Boolean)
            12 -> onFlagChanged(value as Boolean)
            13 -> onFlagChanged(value as Boolean)
            14 -> onFlagChanged(value as Boolean)
            15 -> onArchiveResult(value as VfxLoadResult)
            16 -> handleResult(value as TaskResult)
            17 -> {
                val fragment = owner as VideoFxBoardFragment
                val recyclerView = fragment.getRecyclerView()
                val adapter = recyclerView.adapter
                val vAdapter = adapter as? VfxDetailListAdapter
                // A missing adapter, or one of a different type, returns from emit at once.
                if (vAdapter == null) return
                val t = fragment.videoFxViewModel.keyword
                // An item matches when the keyword contains its resultName or its fxName. A match
                // that is not yet downloaded starts its download and ends the pass. Every other
                // item is re-bound only when its isPrepared differs from the match result.
                (vAdapter.getCurrentList() as List<com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxWrapper>).forEachIndexed { index, item ->
                    val condition = t.contains(item.getResultName()) || t.contains(item.getFxName())
                    if (condition && !item.isFxDownloaded()) {
                        // pendingFxName is set before startDownload. The return also stops the
                        // items after this one from being re-bound or selected in this pass.
                        fragment.videoFxViewModel.pendingFxName = item.getFileName()
                        vAdapter.startDownload(item, index)
                        return
                    }
                    if (item.isPrepared != condition) {
                        vAdapter.notifyItemChanged(index, Unit)
                    }
                    // Each downloaded match scrolls to its row and becomes selectedFx, so when
                    // several items match, the last one wins.
                    if (condition) {
                        recyclerView.scrollToPosition(index)
                        fragment.videoFxViewModel.selectedFx = item
                        // A matched item that is downloading sends a ShowRewardTransition when
                        // animations are allowed. Its entrance string is pip when the pip_vfx
                        // argument is true, and video otherwise, including when there are no
                        // arguments at all.
                        if (item.isDownloading() && fragment.editViewModel.value.isAnimationAllowed) {
                            val args = fragment.arguments
                            val pip = args != null && args.getBoolean("pip_vfx", false)
                            val s = if (pip) {
                                "pip"
                            } else {
                                "video"
                            }
                            val editViewModel = fragment.editViewModel.value
                            val rewardParam = RewardParam.CREATOR.createParam(item.fxDetail, s)
                            editViewModel.sendRewardTransition(ShowRewardTransition(rewardParam))
                        }
                    }
                }
            }
            19 -> {
                val it = value as MusicState
                val activity = owner as AudioActivity
                // Each MusicState subtype below maps to one screen action, and subtypes not listed
                // are ignored.
                if (it is MusicSearch) {
                    val entrance = it.entrance
                    // The tag check keeps repeated search events from stacking a second search
                    // page. The page replaces the container content, joins the back stack under
                    // search_audio and slides in from the right.
                    if (activity.supportFragmentManager.findFragmentByTag("search_audio") == null) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction =
                            d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                        val args = Bundle()
                        args.putString("entrance", entrance)
                        val fragment: Fragment = SearchMusicFragment()
                        fragment.arguments = args
                        transaction.setCustomAnimations(R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right)
                        transaction.replace(R.id.flFragmentContainer, fragment, "search_audio")
                        transaction.addToBackStack("search_audio")
                        // commitAllowingStateLoss lets the commit go ahead even after the
                        // activity's state is saved, in which case the change can be lost on
                        // restore.
                        transaction.commitAllowingStateLoss()
                    }
                } else if (it is DefaultMusicState) {
                    activity.openVideoSelector(null)
                } else if (it is OpenLocalMusic) {
                    activity.openLocalMusic()
                } else if (it is PlaceholderMusicState) {
                    // PlaceholderMusicState opens the favourite list in the same way, guarded by
                    // the fav_music tag.
                    if (activity.supportFragmentManager.findFragmentByTag("fav_music") == null) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction =
                            d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                        val fragment = FavoriteMusicFragment()
                        transaction.setCustomAnimations(R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right)
                        transaction.replace(R.id.flFragmentContainer, fragment, "fav_music")
                        transaction.addToBackStack("fav_music")
                        transaction.commitAllowingStateLoss()
                    }
                } else if (it is MusicCategoryItem) {
                    // Unlike search and favourites, there is no tag guard here, so each category
                    // event builds a new list carrying the six category fields as arguments.
                    val categoryData = it.category
                    val navFragment = activity.supportFragmentManager.findFragmentByTag("music_list")
                    val fragmentManager = activity.supportFragmentManager
                    val transaction =
                        d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                    val fragment: Fragment = MusicListFragment()
                    val args = Bundle()
                    args.putString("id", categoryData.id)
                    args.putString("name", categoryData.name)
                    args.putString("display_name", categoryData.displayName)
                    args.putString("cover_url", categoryData.coverUrl)
                    args.putString("type", categoryData.type)
                    args.putString("sub_cover_url", categoryData.subCoverUrl)
                    fragment.arguments = args
                    // When a list is already shown, its transitions are cleared and M is called
                    // with music_list before the new list is added, and from is set to recommend.
                    // Otherwise the new list gets SlideTransition 5 and 3, and from is set to
                    // music_page.
                    if (navFragment != null) {
                        navFragment.enterTransition = null
                        navFragment.exitTransition = null
                        activity.supportFragmentManager.M("music_list")
                        args.putString("from", "recommend")
                    } else {
                        fragment.enterTransition = SlideTransition(5)
                        fragment.exitTransition = SlideTransition(3)
                        args.putString("from", "music_page")
                    }
                    transaction.replace(R.id.flFragmentContainer, fragment, "music_list")
                    transaction.addToBackStack("music_list")
                    transaction.commitAllowingStateLoss()
                } else if (it is PlayMusicItem) {
                    val item = it.item
                    val intent = activity.intent
                    // The length check applies only in replace_template_music mode, and a null
                    // intent counts as false.
                    val replaceMusic = intent != null && intent.getBooleanExtra("replace_template_music", false)
                    if (replaceMusic) {
                        val project = StreamingProjectManager.currentProject
                        val contentDuration = if (project != null) {
                            project.getContentDuration()
                        } else {
                            0L
                        }
                        // A song no longer than the project's content is refused with a toast, and
                        // no player opens. A content duration of 0, as with no project, skips the
                        // check. For 12345 ms of content the toast shows 12.3 in the default
                        // locale's format, since the value is divided by 1000 and printed with at
                        // most one fraction digit.
                        if (contentDuration > 0L && item.audio.getDuration() <= contentDuration) {
                            val str = NumberFormat.getNumberInstance().run {
                                maximumFractionDigits = 1
                                activity.getString(R.string.vidma_add_songs_above,
                                    format(contentDuration / 1000.0f))
                            }
                            val toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }
                    }

                    // A copy of the item, paired with the event's player parameters, is passed to
                    // playingMusic's l before any player pane is shown.
                    activity.getAudioViewModel().playingMusic.l(Pair(item.copy(), it.playerParams))
                    // The player pane is added only when none carries the player tag, and it is
                    // not put on the back stack. The excerpt player is used in replace mode and
                    // the preview player otherwise; an existing pane is kept whichever mode
                    // created it.
                    if (activity.supportFragmentManager.findFragmentByTag("player") == null) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction =
                            d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
                        val fragment: Fragment = if (replaceMusic) {
                            ExcerptPlayerFragment()
                        } else {
                            PreviewMusicFragment()
                        }
                        transaction.replace(R.id.flPlayer, fragment, "player")
                        transaction.commitAllowingStateLoss()
                    }
                } else if (it is ShowImportMusic) {
                    activity.showImportMusic()
                } else if (it is MusicError) {
                    // MusicError finishes the screen with result -1, the value of
                    // Activity.RESULT_OK, and with record_voice set to true.
                    val i = Intent()
                    i.putExtra("record_voice", true)
                    activity.setResult(-1, i)
                    activity.finish()
                } else if (it is MusicLoading) {
                    // MusicLoading and MusicLoaded only show and hide loadingLayout.
                    activity.binding.loadingLayout.visibility = View.VISIBLE
                } else if (it is MusicLoaded) {
                    activity.binding.loadingLayout.visibility = View.GONE
                }
            }
            // The auto music page's select events (AutoMusicAction) only refresh its selection.
            20 -> onFlagChanged(true)
            21 -> {
                val it = value as MusicAction
                val panel = owner as AutoMusicPanelFragment
                // When a PlayMusic event arrives, the earlier track goes to m_2.l0 only if its
                // audio name differs from the new one's. The new track is then passed twice under
                // two keys.
                if (it is PlayMusic) {
                    val music = it.music
                    val muc = panel.music
                    if (muc?.audio?.getName() != music.audio.getName()) {
                        val previous = panel.music
                        if (previous != null) {
                            m_2.l0("ve_4_2_music_online_try", PreviousTryBundleWriter(previous))
                        }
                    }
                    m_2.l0("ve_4_13_music_auto_try", AutoTryBundleWriter(music))
                    m_2.l0("ve_4_2_music_online_try", OnlineTryBundleWriter(music))
                    val audio = music.audio
                    // searchText takes the track name, and a coroutine on the search view model's
                    // scope emits true on playStateChanged. Because the emission is launched, this
                    // branch does not wait for it.
                    panel.searchViewModel().searchText = audio.getName()
                    val searchViewModel = panel.searchViewModel()
                    searchViewModel.viewModelScope.launch {
                        delay(0L)
                        searchViewModel.playStateChanged.emit(true)
                    }
                    // The old player is stopped, released and unhooked before the field is
                    // cleared, and then the shared player replaces it. Its callback and current
                    // music are set only when the shared player is non-null, but panel.music is
                    // updated either way.
                    panel.musicPlayer?.stop()
                    panel.musicPlayer?.release()
                    panel.musicPlayer?.playCallback = null
                    panel.musicPlayer = null
                    val musicPlayer = AudioPlayer.sharedPlayer.value
                    panel.musicPlayer = musicPlayer
                    if (musicPlayer != null) {
                        musicPlayer.playCallback = AutoMusicPlayerListener(panel)
                    }
                    if (musicPlayer != null) {
                        musicPlayer.setCurrentMusic(audio)
                    }
                    panel.music = music
                } else if (it is StopMusic) {
                    // StopMusic only pauses the panel's player.
                    panel.pausePlayer()
                } else if (it is AddMusic) {
                    val music = it.music
                    // A null music skips every check below and goes straight to addSelectedMusic.
                    if (music != null) {
                        val audio = music.audio
                        panel.searchViewModel().searchText = audio.getName()
                        val searchViewModel = panel.searchViewModel()
                        searchViewModel.viewModelScope.launch {
                            delay(0L)
                            searchViewModel.playStateChanged.emit(true)
                        }
                        // addedMusic is set before the paid check, so it holds this music even
                        // when the purchase screen opens and the branch returns.
                        panel.addedMusic = music
                        m_2.l0("ve_4_13_music_auto_add", MusicIdBundleWriter(music))
                        m_2.l0("ve_4_2_music_online_add", MusicTimeBundleWriter(music))
                        // Paid audio without Pro opens IapCompatActivity with the music extras and
                        // returns here, so nothing is added.
                        if (audio.isPaid()) {
                            if (!AppSettings.isPro()) {
                                val startActivity =
                                    Intent(panel.activity, IapCompatActivity::class.java)
                                startActivity.putExtra("prefer_music_pro", true)
                                startActivity.putExtra("hide_switch_tab", true)
                                startActivity.putExtra("entrance", "edit_editpage")
                                startActivity.putExtra("type", "music")
                                panel.startActivity(startActivity)
                                return
                            }
                        }

                        panel.pausePlayer()
                        // Downloaded audio is added at once. Otherwise a DownloadMusicFragment is
                        // shown with the download URL and file path, unless one with that tag is
                        // already in the child fragment manager.
                        if (audio.isDownloaded()) {
                            panel.addSelectedMusic()
                        } else {
                            panel.pausePlayer()
                            if (panel.childFragmentManager.findFragmentByTag("DownloadMusicFragment") == null) {
                                val downloadMusicFragment = DownloadMusicFragment()
                                val args = Bundle()
                                args.putString("music_download_url", audio.getDownloadUrl())
                                args.putString("music_file_path", audio.getFilePath())
                                downloadMusicFragment.arguments = args
                                downloadMusicFragment.show(
                                    panel.childFragmentManager,
                                    "DownloadMusicFragment")
                            }
                        }
                    } else {
                        panel.addSelectedMusic()
                    }
                }
            }
            23 -> onFlagChanged(value as Boolean)
            24 -> handleResult(value as TaskResult)
            25 -> onFlagChanged(value as Boolean)
            26 -> onFlagChanged(value as Boolean)
            27 -> onFlagChanged(value as Boolean)
            28 -> onFlagChanged(value as Boolean)
            else -> onFlagChanged(value as Boolean)
        }
    }

    /**
     * Logs the load result at level 3, then acts by branch. In both cases, pushing archive.status
     * through statusLiveData's i is the last step.
     */
    fun onArchiveResult(result: VfxLoadResult) {
        when (branch) {
            7 -> {
                if (Logger.isLoggable(3)) {
                    val msg = "checkLoadVfx() result : $result"
                    Log.d("BackgroundArchive", msg)
                    if (Logger.fileLogEnabled) {
                        LogHelper.debug("BackgroundArchive", msg)
                    }
                }
                val archive = owner as BackgroundArchive
                // The extract directory is logged only when status equals 100.
                if (archive.status == 100 && Logger.isLoggable(3)) {
                    val msg = "checkLoadVfx() localExtractDir : " + archive.localExtractDir
                    Log.d("BackgroundArchive", msg)
                    if (Logger.fileLogEnabled) {
                        LogHelper.debug("BackgroundArchive", msg)
                    }
                }
                archive.statusLiveData.i(archive.status)
            }
            else -> {
                if (Logger.isLoggable(3)) {
                    val msg = "checkLoadVfx() result : $result"
                    Log.d("TransitionArchive", msg)
                    if (Logger.fileLogEnabled) {
                        LogHelper.debug("TransitionArchive", msg)
                    }
                }
                val archive = owner as TransitionArchive
                // For a transition archive, a status of 100 also calls onExtracted with the
                // extract directory. That call happens before the status is pushed.
                if (archive.status == 100) {
                    if (Logger.isLoggable(3)) {
                        val msg = "checkLoadVfx() localExtractDir : " + archive.localExtractDir
                        Log.d("TransitionArchive", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.debug("TransitionArchive", msg)
                        }
                    }
                    archive.onExtracted(archive.localExtractDir)
                }
                archive.statusLiveData.i(archive.status)
            }
        }
    }

    /**
     * The only case here is else, so branches 3 and 10 both cast the owner to
     * CoverBottomDialogController. Any other owner type fails that cast with ClassCastException.
     */
    fun applyEffect(effect: UiEffect) {
        when (branch) {
            else -> {
                // Branch 10 applies the effect to the cover sticker registry.
                val controller = owner as CoverBottomDialogController
                (controller.stickerRegistry as com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionAttrController).applyChange(effect, controller.binding)
            }
        }
    }

    /**
     * Only the branches other than 5 suspend, when they switch to Dispatchers.Main.immediate;
     * branch 5 runs on the caller's context.
     */
    suspend fun handleResult(result: TaskResult) {
        when (branch) {
            5 -> {
                // When f0_2.m is true, the dialog closes and the path from f0_2.g is handed on.
                // TaskProgress is ignored. Any other result closes the dialog, with a toast first
                // only for TaskFailure.
                if (f0_2.m(result)) {
                    if (Logger.isLoggable(4)) {
                        val msg = "method->onFinish  dstPath: " + f0_2.g(result)
                        Log.i("MattingPhotoDialog", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.info("MattingPhotoDialog", msg)
                        }
                    }
                    val dialog = owner as MattingImageDialog
                    // dismissAllowingStateLoss is used only while state is not saved. Once state
                    // is saved, the dialog is left in place and mattingListener.onDismiss is
                    // called directly.
                    if (!dialog.isStateSaved) {
                        dialog.dismissAllowingStateLoss()
                    } else {
                        dialog.mattingListener.onDismiss()
                    }
                    val listener = dialog.mattingListener
                    // A null path still closes the dialog but skips succeed, so the dialog is
                    // dismissed before the listener hears of the result.
                    val dstPath = f0_2.g(result) as String?
                    if (dstPath != null) {
                        listener.succeed(dstPath, listener.mediaInfo)
                        m_2.j0("ve_3_28_video_removebg_succ")
                    }
                } else if (result !is TaskProgress) {
                    val dialog = owner as MattingImageDialog
                    if (result is TaskFailure) {
                        val toast = Toast.makeText(p_2.c(), R.string.vidma_fail_remove_bg, Toast.LENGTH_LONG)
                        toast.show()
                        m_2.j0("ve_3_28_video_removebg_fail")
                    }
                    if (!dialog.isStateSaved) {
                        dialog.dismissAllowingStateLoss()
                    } else {
                        dialog.mattingListener.onDismiss()
                    }
                }
            }
            16 -> {
                // Wave data is set only when present. Dispatchers.Main.immediate runs the block at
                // once if already on the main thread and otherwise dispatches it there.
                val data = f0_2.g(result) as WaveData?
                if (data != null) {
                    withContext(Dispatchers.Main.immediate) {
                        (owner as AudioTrimTrackView).setWaveData(data)
                    }
                }
            }
            else -> {
                // Branches 6 and 24 reach this case and treat the owner as BeatPanelFragment.
                val data = f0_2.g(result) as WaveData?
                if (data != null) {
                    withContext(Dispatchers.Main.immediate) {
                        (owner as BeatPanelFragment).setWaveData(data)
                    }
                }
            }
        }
    }

    /**
     * The flag value is never read. Each emission only makes the owner redraw from its current
     * state.
     */
    fun onFlagChanged(flag: Boolean) {
        when (branch) {
            11 -> {
                val fragment = owner as TransformOpacityFragment
                // Opacity is multiplied by 100 for the wheel, so 0.5 shows as 50.
                val opacity = fragment.parentViewModel.transform.opacity * 100
                fragment.binding.wheelView.setScaleValue(opacity)
            }
            12 -> {
                val fragment = owner as TransformPositionFragment
                // Translation is multiplied by 1000 and offset by 10000, so 0 sits at 10000 and
                // -2.5 at 7500.
                val scaleX = fragment.viewModel.transform.translationX * 1000 + 10000
                val scaleY = fragment.viewModel.transform.translationY * 1000 + 10000
                fragment.binding.wheelHorizon.setScaleValue(scaleX)
                fragment.binding.wheelVertical.setScaleValue(scaleY)
            }
            13 -> {
                val fragment = owner as TransformRotationFragment
                // The rotation on the chosen axis is shifted up by 1800 through subtracting -1800,
                // so -1800 maps to 0 and 0 maps to 1800. An axis other than 1, 2 or 3 leaves the
                // wheel unchanged.
                val axis = fragment.axis
                if (axis == 1) {
                    val rotation = fragment.viewModel.transform.rotationX - -1800
                    fragment.binding.wheelView.setScaleValue(rotation)
                } else if (axis == 2) {
                    val rotation = fragment.viewModel.transform.rotationY - -1800
                    fragment.binding.wheelView.setScaleValue(rotation)
                } else if (axis == 3) {
                    val rotation = fragment.viewModel.transform.rotation - -1800
                    fragment.binding.wheelView.setScaleValue(rotation)
                }
            }
            14 -> {
                val fragment = owner as TransformSizeFragment
                // A scale of 1.0 shows as 100 on the wheel.
                val scale = fragment.viewModel.transform.scale * 100
                fragment.binding.wheelView.setScaleValue(scale)
            }
            20 -> {
                // Branch 20 arrives from emit with true, and only an AutoMusicDetailAdapter gets
                // updateSelection.
                val adapter = (owner as BaseMusicAutoFragment).getRecyclerView().adapter
                val detailAdapter = adapter as? AutoMusicDetailAdapter
                if (detailAdapter != null) {
                    detailAdapter.updateSelection()
                }
            }
            25 -> {
                val adapter = (owner as FavoriteMusicFragment).adapter
                if (adapter != null) {
                    adapter.refreshSelection()
                }
            }
            26 -> {
                val fragment = owner as LocalMusicFragment2
                // A non-blank search keyword forces the adapter out of edit mode, notifying the
                // adapter and its listener with the new false value. A blank keyword leaves edit
                // mode as it is. Selection is refreshed in both cases.
                if (!fragment.sharedViewModel.keyword.isBlank()) {
                    val adapter = fragment.adapter
                    if (adapter != null && adapter.isEditMode) {
                        adapter.isEditMode = false
                        adapter.notifyEditModeChanged()
                        val listener = adapter.editModeListener
                        if (listener != null) {
                            listener.onEditModeChanged(adapter.isEditMode)
                        }
                    }
                }
                val adapter = fragment.adapter
                if (adapter != null) {
                    adapter.refreshSelection()
                }
            }
            27 -> {
                // The category list calls refresh rather than refreshSelection.
                val adapter = (owner as MusicCategoryFragment).adapter
                if (adapter != null) {
                    adapter.refresh()
                }
            }
            28 -> {
                val adapter = (owner as MusicListFragment).adapter
                if (adapter != null) {
                    adapter.refreshSelection()
                }
            }
            else -> {
                // Reached by branch 29 and by any branch with no case here, including the numbers
                // that come through emit's else.
                val adapter = (owner as SearchMusicFragment).adapter
                if (adapter != null) {
                    val viewModel = adapter.viewModel
                    // Only the item at currentMusicId ends up selected. Its playing flag follows
                    // the view model, and every other previously selected item is cleared.
                    val selectedIndex = adapter.positionOf(viewModel.currentMusicId)
                    // For example, with item 1 selected, currentMusicId at index 2 and music
                    // playing, item 1 is deselected and collapsed, while item 2 becomes selected
                    // and expanded.
                    adapter.currentList.forEachIndexed { index, item ->
                        val selected = item.isSelected
                        val changed: Boolean
                        if (selected) {
                            if (index != selectedIndex) {
                                item.isSelected = false
                                item.isExpanded = false
                                changed = true
                            } else if (item.isExpanded == viewModel.isPlaying) {
                                changed = false
                            } else {
                                item.isExpanded = viewModel.isPlaying
                                changed = true
                            }
                        } else if (index != selectedIndex || selected && item.isExpanded == viewModel.isPlaying) {
                            changed = false
                        } else {
                            item.isSelected = true
                            item.isExpanded = viewModel.isPlaying
                            changed = true
                        }
                        // A marked mismatch is synced and notified even when the selection did not
                        // change. The two checks share one notify, so no item is notified twice in
                        // one pass.
                        if (item.marked != item.isMarked()) {
                            item.syncMarked()
                            adapter.notifyItemChanged(index, Unit)
                        } else if (changed) {
                            adapter.notifyItemChanged(index, Unit)
                        }
                    }
                }
            }
        }
    }
}

// The names branch 19 calls on the music screen, as AudioActivity keeps them.
private fun AudioActivity.openVideoSelector(@Suppress("UNUSED_PARAMETER") unused: Any?) = openVideoSelector()
/**
 * OpenLocalMusic reaches this, which calls showLocalMusicFragment with null.
 */
private fun AudioActivity.openLocalMusic() = showLocalMusicFragment(null)
// The import choice opens the same local music list.
private fun AudioActivity.showImportMusic() = showLocalMusicFragment(null)
