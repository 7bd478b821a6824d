/*
 * Routes values from one of four flows, chosen by type, into changes on
 * EditViewControllerManager2. Edit events show or hide the popup and add-media views. Undo
 * snapshots and menu taps are offered to controller.handlers in list order until one returns true.
 * Edit states switch modes, refresh or select media, or save a cover snapshot. Most menu items
 * served in the switch return early, but Filter and AutoText always go on to the handler chain, as
 * does Extract outside AudioPendingMode. Each instance must be paired with the flow its type
 * names, because emit casts the value without checking.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.commit
import app.timeline.EditMode
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditEvent
import com.synerix.android.mvmaker.mveditor.edit.EditEventObjects
import com.synerix.android.mvmaker.mveditor.edit.EditState
import com.synerix.android.mvmaker.mveditor.edit.InactiveState
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState
import com.synerix.android.mvmaker.mveditor.edit.SetCoverBitmapState
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.UpdateCoverImageState
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode
import com.synerix.android.mvmaker.mveditor.edit.subtitle.BoardIndex
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.SttUsageTracker
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import kotlinx.coroutines.flow.FlowCollector
import report.ErrorReporter
import effect.ClipEffectHelper
import ui.TimelineUtils
import history.UndoRecord
import app.history.UndoEntry

/**
 * 编辑事件收集器 - 统一处理EditViewControllerManager2中的事件收集逻辑
 */
// type 决定所收集的流：0 编辑事件，1 撤销快照，2 菜单项，其它 编辑状态
class EditEventCollector(
    private val controller: EditViewControllerManager2,
    private val type: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value to the type for that flow, so a value of any other type throws
     * ClassCastException rather than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // 处理编辑事件
                value as EditEvent
                when (value) {
                    // B, F and D hide the popup and turn off motion-event splitting on the root,
                    // so multi-touch events are not split across its children. F also hides the
                    // add-media row, but only in VideoMode.
                    EditEventObjects.EventB, EditEventObjects.EventF, EditEventObjects.EventD -> {
                        if (value == EditEventObjects.EventF) {
                            val mode = controller.editModel.mode.value
                            if (mode === EditMode.VideoMode) {
                                controller.ctaBinding.rlAddMedia.visibility = View.GONE
                            }
                        }
                        controller.binding6.llPopup.visibility = View.INVISIBLE
                        (controller.binding6.root as ViewGroup)
                            .isMotionEventSplittingEnabled = false
                    }

                    // A, C and E reverse this by turning splitting back on. E restores the
                    // add-media row, again only in VideoMode.
                    EditEventObjects.EventA, EditEventObjects.EventC, EditEventObjects.EventE -> {
                        if (value == EditEventObjects.EventE) {
                            val mode = controller.editModel.mode.value
                            if (mode === EditMode.VideoMode) {
                                controller.ctaBinding.rlAddMedia.visibility = View.VISIBLE
                            }
                        }
                        // C shows the popup only in VideoMode, while A and E always show it. For
                        // example, C arriving in Idle leaves the popup INVISIBLE even though
                        // splitting is re-enabled.
                        if (value != EditEventObjects.EventC ||
                            controller.editModel.mode.value === EditMode.VideoMode
                        ) {
                            controller.binding6.llPopup.visibility = View.VISIBLE
                        }
                        (controller.binding6.root as ViewGroup)
                            .isMotionEventSplittingEnabled = true
                    }

                    else -> {}
                }
            }

            1 -> {
                // 处理撤销快照变化
                value as UndoEntry
                // The message is written only when level 4 is enabled, and is mirrored to
                // LogHelper only when debugEnabled is also true.
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("EditViewControllerManager", "method->projectVideosSnapshotChange")
                    if (CommonUtils.debugEnabled) {
                        LogHelper.i("EditViewControllerManager", "method->projectVideosSnapshotChange")
                    }
                }
                // The first handler that returns true consumes the snapshot and later handlers are
                // not asked. If no handler accepts it, nothing else happens.
                for (handler in controller.handlers) {
                    if (handler.handleUndoSnapshot(value)) {
                        break
                    }
                }
            }

            2 -> {
                // 处理菜单项点击
                value as EditMenuItem
                when (value) {
                    // Every early return in this switch keeps the item away from the handler chain
                    // at the end of this branch.
                    EditMenuItem.Transition -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.TransitionOption)
                        controller.openTransitionDialog(null)
                        return
                    }

                    EditMenuItem.Media -> {
                        controller.openMaterialSelect("menu_tap", true)
                        return
                    }

                    EditMenuItem.EditVideo -> {
                        controller.openVideoEdit(true)
                        return
                    }

                    // Only in Idle does Filter open video editing and tag the track list with
                    // menu_filter. This case has no return, so the item reaches the handler chain
                    // in every mode.
                    EditMenuItem.Filter -> {
                        val mode = controller.editModel.mode.value
                        if (mode === EditMode.Idle) {
                            controller.openVideoEdit(false)
                            controller.binding6.trackList
                                .setTag(R.id.tag_stat_value, "menu_filter")
                        }
                    }

                    // In Idle the mode becomes AudioPendingMode, and in any other mode the tap is
                    // ignored. Both paths return, so handlers never receive Audio.
                    EditMenuItem.Audio -> {
                        if (controller.editModel.mode.value === EditMode.Idle) {
                            controller.editModel.mode.value = EditMode.AudioPendingMode
                            com.google.common.base.m_2.l0(
                                "ve_1_4_editpage_menu_tap",
                                EditEventLogger.AudioOption
                            )
                            return
                        }
                        return
                    }

                    // Follows the same pattern as Audio but moves Idle to TextPendingMode, and it
                    // always returns.
                    EditMenuItem.Caption -> {
                        if (controller.editModel.mode.value === EditMode.Idle) {
                            controller.editModel.mode.value = EditMode.TextPendingMode
                            com.google.common.base.m_2.l0(
                                "ve_1_4_editpage_menu_tap",
                                EditEventLogger.TextOptionAlt
                            )
                        }
                        return
                    }

                    // Adds a caption at the current scroll position and opens CaptionFragment on
                    // it, then returns whatever the outcome.
                    EditMenuItem.NewText -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.TextOption)
                        // Playback is paused before the project position and the scroll offset are
                        // read below.
                        StreamingContextController.pauseTimeline()
                        // Only the first CaptionEffectViewController in handlers is used. If there
                        // is none, NewText does nothing beyond the pause.
                        var captionHandler: CaptionEffectViewController? = null
                        for (item in controller.handlers) {
                            if (item is CaptionEffectViewController) {
                                captionHandler = item
                                break
                            }
                        }

                        // let is inline, so the return on a missing project leaves emit entirely.
                        captionHandler?.let { handler ->
                            val currentProject = StreamingProjectManager.currentProject
                                ?: return

                            val boardIndex = BoardIndex.COMPOUND_BOARD_INDEX

                            // When canPlaceClip rejects the current position with 100L, the
                            // track-full string is shown and no caption is created.
                            if (!TimelineEditUtils
                                    .canPlaceClip(0, currentProject.currentPositionSec, 100L)
                            ) {
                                app.shared.j_2.C(
                                    handler.activity2,
                                    handler.activity2.getString(R.string.vidma_track_full)
                                )
                                return
                            }

                            ClipEffectHelper.setPanelVisible(handler.binding2, false, false)
                            com.google.common.base.m_2.j0("ve_6_1_text_page_show")
                            val shotHandler = handler.shotHandler
                            shotHandler.setMode(0)

                            try {
                                val timelineMsPerPixel = handler.timeLineView.timelineMsPerPixel
                                val scrollX = handler.trackScrollView.scrollX
                                // The scroll offset is converted to a start time in microseconds,
                                // and fractional milliseconds are dropped before the
                                // multiplication. For example, scrollX 301 at 2.5 ms per pixel
                                // gives 752.5 ms, which truncates to 752 and becomes 752000.
                                val startTimeUs = (scrollX * timelineMsPerPixel).toLong() * 1000

                                val captionInfo = CaptionInfo()
                                val defaultText = handler.activity2
                                    .getString(R.string.click_to_enter_text)
                                captionInfo.text = defaultText

                                // A null result skips the fragment and is reported under
                                // ve_6_2_text_add_fail with NullErrorCode.
                                val caption = BaseCaptionController.addCaption(
                                    captionInfo,
                                    currentProject,
                                    startTimeUs,
                                    5000_000
                                )

                                if (caption != null) {
                                    // The fragment keeps both the new caption and its info. The
                                    // info is then filled from the caption before the project
                                    // registers it, so the project stores the extracted values.
                                    val fragment = CaptionFragment().apply {
                                        initialFx = caption
                                        initialCaptionInfo = captionInfo
                                    }

                                    captionInfo.extractInfo(caption)
                                    currentProject.addCaptionInfo(captionInfo)

                                    // addCaptionView returns a pair, and its first element becomes
                                    // the fragment's caption list.
                                    fragment.captionList = handler.trackView
                                        .addCaptionView(captionInfo, 100L)
                                        .first
                                    fragment.currentBoard = boardIndex
                                    fragment.subCaptionSelectedIndex =
                                        shotHandler.compoundCaptionHandler.selectedIndex()
                                    fragment.isNewCaption = true
                                    fragment.callback = handler
                                    fragment.isAltTimeline = false

                                    // allowStateLoss lets the commit go ahead even after the
                                    // activity has saved its state, but this transaction is then
                                    // not restored with that state.
                                    handler.activity2.supportFragmentManager.commit(allowStateLoss = true) {
                                        add(
                                            R.id.flBottomContainer,
                                            fragment,
                                            "CaptionFragment"
                                        )
                                    }

                                    // Change notification, timeline selection and the visibility
                                    // update run only after the fragment transaction has been
                                    // scheduled.
                                    currentProject.notifyCaptionChanged()
                                    shotHandler.selectTimelineCaption(caption)
                                    handler.updateVisibility()

                                } else {
                                    com.google.common.base.m_2
                                        .l0("ve_6_2_text_add_fail", EditEventLogger.NullErrorCode)
                                }
                            } catch (e: Exception) {
                                // An exception anywhere in this block is printed, reported with an
                                // ErrorCodeBundle built from it and passed to ErrorReporter. It is
                                // then swallowed, so emit returns normally.
                                e.printStackTrace()
                                com.google.common.base.m_2
                                    .l0("ve_6_2_text_add_fail", ErrorCodeBundle(e))
                                ErrorReporter.reportError(e)
                            }
                        }
                        return
                    }

                    // AutoText has no return, so after this block the item still passes through
                    // the handler chain.
                    EditMenuItem.AutoText -> {
                        com.google.common.base.m_2.l0(
                            "ve_1_4_editpage_menu_tap",
                            EditEventLogger.AutoCaptionOption
                        )

                        var captionHandler: CaptionEffectViewController? = null
                        for (item in controller.handlers) {
                            if (item is CaptionEffectViewController) {
                                captionHandler = item
                                break
                            }
                        }

                        // The mode at the time of the tap chooses which entrance value goes with
                        // ve_3_31_stt_tap. Any other mode sends none.
                        captionHandler?.let { handler ->
                            when (handler.editModel.mode.value) {
                                EditMode.VideoMode -> {
                                    com.google.common.base.m_2.l0(
                                        "ve_3_31_stt_tap",
                                        EditEventLogger.VideoEntrance
                                    )
                                }

                                EditMode.AudioPendingMode -> {
                                    com.google.common.base.m_2.l0(
                                        "ve_3_31_stt_tap",
                                        EditEventLogger.AudioEntrance
                                    )
                                }

                                EditMode.TextPendingMode -> {
                                    com.google.common.base.m_2.l0(
                                        "ve_3_31_stt_tap",
                                        EditEventLogger.TextEntrance
                                    )
                                }

                                else -> {}
                            }

                            // The limit check is strict. Usage equal to usageLimit still opens the
                            // fragment, and only usage above it shows the long toast.
                            if (SttUsageTracker.currentUsage() > SttUsageTracker.usageLimit) {
                                Toast.makeText(
                                    handler.activity2,
                                    handler.activity2.getString(R.string.vidma_stt_usage_limit),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // With no current project nothing opens. The fragment receives a
                                // dismiss listener built from the panel binding and shot handler,
                                // plus an ApplyCaptionsAction bound to this project.
                                StreamingProjectManager.currentProject?.let { project ->
                                    val ft = TimelineUtils.beginFragmentTransaction(
                                        handler.activity2,
                                        "AutoTextFragment"
                                    )
                                    AutoTextFragment().apply {
                                        dismissListener = DialogCanceledListener(
                                            handler.binding2,
                                            handler.shotHandler
                                        )
                                        sttApiClient = ApplyCaptionsAction(
                                            handler,
                                            project
                                        )
                                    }.show(ft, "AutoTextFragment")
                                }
                            }
                        }
                    }

                    // If no PipEffectViewController is present, the only effect is the pause.
                    EditMenuItem.Sticker -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.StickerOption)
                        StreamingContextController.pauseTimeline()

                        var pipHandler: PipEffectViewController? = null
                        for (item in controller.handlers) {
                            if (item is PipEffectViewController) {
                                pipHandler = item
                                break
                            }
                        }
                        pipHandler?.showStickerPanel(StickerMode.Add)
                        return
                    }

                    // Music, Sound, AutoMusic and Voice share one shape: pause playback, then pass
                    // a panel key to applyFxToPanel. Voice also sends ve_8_voice_add_tap.
                    EditMenuItem.Music -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.MusicOption)
                        StreamingContextController.pauseTimeline()
                        controller.applyFxToPanel("music")
                        return
                    }

                    EditMenuItem.Sound -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.SoundOption)
                        StreamingContextController.pauseTimeline()
                        controller.applyFxToPanel("sound")
                        return
                    }

                    EditMenuItem.AutoMusic -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.AutomusicOption)
                        StreamingContextController.pauseTimeline()
                        controller.applyFxToPanel("auto_music")
                        return
                    }

                    EditMenuItem.Voice -> {
                        com.google.common.base.m_2
                            .l0("ve_1_4_editpage_menu_tap", EditEventLogger.VoiceOption)
                        com.google.common.base.m_2.j0("ve_8_voice_add_tap")
                        StreamingContextController.pauseTimeline()
                        controller.applyFxToPanel("voice")
                        return
                    }

                    // Extract is handled here only in AudioPendingMode. In any other mode it goes
                    // on to the handler chain.
                    EditMenuItem.Extract -> {
                        val mode = controller.editModel.mode.value
                        if (mode === EditMode.AudioPendingMode) {
                            com.google.common.base.m_2
                                .l0("ve_1_4_editpage_menu_tap", EditEventLogger.ExtractOption)
                            com.google.common.base.m_2
                                .l0("ve_4_3_music_extract_tap", EditEventLogger.MenuVideo)
                            controller.applyFxToPanel("extract")
                            return
                        }
                    }

                    else -> {}
                }
                // 其余情况交给各控制器依次处理，直到有一个消费为止
                for (handler in controller.handlers) {
                    // The loop stops at the first handler that returns true. An item that no
                    // handler accepts is ignored.
                    if (handler.handleMenuAction(value)) {
                        break
                    }
                }
            }

            else -> {
                // 处理编辑状态事件
                value as EditState
                when (value) {
                    is InactiveState -> {
                        controller.switchToIdleMode(value.animMenu)
                    }

                    is SetCoverBitmapState -> {
                        // With no bitmap the selected media is refreshed. Otherwise the bitmap is
                        // loaded into the timeline's cover image view.
                        if (value.bitmap == null) {
                            controller.refreshSelectedMedia()
                        } else {
                            ViewUtils.loadImage(
                                controller.timelineBinding.coverImage,
                                value.bitmap
                            )
                        }
                    }

                    is UpdateCoverImageState -> {
                        // A CoverChange snapshot is saved only for a change that is not cancelled,
                        // and before the refresh. A cancelled change only refreshes, so it adds no
                        // undo step.
                        if (!value.cancel) {
                            SnapshotManager.saveCurrentSnapshot(UndoRecord(UndoType.CoverChange))
                        }
                        controller.refreshSelectedMedia()
                    }

                    is SelectVideoClipState -> {
                        // The position is -1 when there is no project or the clip is absent from
                        // mediaInfos, and selectVideoClipAt receives that -1 unchanged.
                        val position = StreamingProjectManager.currentProject
                            ?.mediaInfos
                            ?.indexOf(value.videoClip) ?: -1
                        controller.selectVideoClipAt(position, value.animatePopupMenu)
                    }

                    else -> {}
                }
            }
        }
    }
}
