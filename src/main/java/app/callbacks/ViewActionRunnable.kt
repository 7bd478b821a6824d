/*
 * Bundles short follow-up steps for several editor screens, a dialog and a GIF compiler into one
 * Runnable, so any of them can be handed to code that accepts a Runnable and run later. run reads
 * kind once and casts target to the type that branch needs, and the object keeps no state beyond
 * these two fields. Several branches call a stored callback or value and then clear it, so a
 * repeated run does not redo that work.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.app.Dialog
import app.result.Failed
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.CurveSpeedSeekListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicCategoryFragment
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicListFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2
import com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler
import com.synerix.android.mvmaker.mveditor.history.BaseDraft
import com.synerix.android.mvmaker.mveditor.home.ArchiveProjectFragment
import com.synerix.android.mvmaker.mveditor.home.TemplateLikeFragment
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter
import com.vidma.editor.R
import editor.vfx.adjust.AdjustNormalFragment
import editor.vfx.adjust.AdjustValueListener
import tools.ErrorReporter
import kotlin.math.round

/**
 * Runs one of several unrelated actions chosen by kind; target must be the type that branch casts
 * to, or run throws ClassCastException. A kind with no branch of its own does nothing.
 */
class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds 4, 12 and 15, and any value outside 1..17, match no branch.
        when (kind) {
            1 -> (target as VideoTrimTrackView).run {
                // requestLayout only schedules a layout pass, so updateVisibleRange works from the
                // list's current size, not the size after that pass.
                frameListView.requestLayout()
                frameListView.updateVisibleRange()
            }

            2 -> (target as VideoFxBoardFragment2).run {
                // The second argument false switches to page 1 without a smooth scroll.
                with(binding) { viewPager.setCurrentItem(1, false) }
            }

            3 -> (target as AdjustNormalFragment).run {
                with(binding.content.rulerView) {
                    // With iconType > 0 the pair is (width/30, iconType), otherwise (width, 30),
                    // and the line spacing set below is first/second; e.g. width 600 with iconType
                    // 2 gives 20/2 = 10, and iconType 0 gives 600/30 = 20.
                    var merge = if (iconType > 0)
                        width.toFloat() / 30f to iconType.toFloat()
                    else
                        width.toFloat() to 30f
                    val (lineSpaceWidth: Float, count: Float) = merge.first to merge.second
                    setDrawLineMod(iconType)
                    setLineSpaceWidth(lineSpaceWidth / count)
                    setDrawTextMod(5)
                    setTextUnit(unit)
                    setDrawText(false)
                    // The starting value is clamped into [minValue, maxValue]; e.g. 120 with a max
                    // of 100 starts at 100.
                    val initValue = when {
                        value > maxValue -> maxValue
                        value < minValue -> minValue
                        else -> value
                    }
                    updateData(initValue, minValue, maxValue, per, defaultValue)
                    // This listener is attached only after updateData, so it is not in place while
                    // the initial data is set.
                    setOnValueChangeListener(AdjustValueListener(target as AdjustNormalFragment, 2))
                }
            }

            5 -> (target as BottomMenuAdapter).run {
                // When recyclerView is null nothing scrolls.
                recyclerView?.scrollToPosition(0)
            }

            6 -> (target as LocalMusicFragment2).run {
                // An audio passed in the arguments under "extracted_audio" is added once; removing
                // the key keeps a later run from adding it again.
                val mediaIn = arguments?.getSerializable("extracted_audio") as? MediaInfo
                if (mediaIn != null) {
                    addExtractedAudio(mediaIn)
                    arguments?.remove("extracted_audio")
                }
                // Each pending callback is called, then set to null, so a repeated run does not
                // call it again unless it is set anew.
                pendingPlayback?.invoke()
                pendingPlayback = null
                pendingCancel?.invoke()
                pendingCancel = null
            }

            7 -> (target as MusicCategoryFragment).run {
                fallbackProvider?.invoke()
                fallbackProvider = null
            }

            8 -> (target as MusicListFragment).run {
                // A stored selection has its display name saved and is passed to onClickAudioItem;
                // clearing selectedAudio afterwards makes this happen once per selection.
                listViewModel.selectedAudio?.let {
                    listViewModel.audioName = it.audio.displayName()
                    itemClickListener.onClickAudioItem(it, false)
                    listViewModel.selectedAudio = null
                }
            }

            9 -> (target as DrawRectHandler2).run {
                // Each handler's pending edit is committed only in the mode that matches it:
                // caption and compound caption when idle, sticker, pip and video frame while each
                // is being edited. The checks are separate ifs, so one run can commit more than
                // one.
                if (isIdleState() && captionHandler.hasPendingEdit) captionHandler.commitChange()
                if (isIdleState() && compoundCaptionHandler.hasPendingEdit) compoundCaptionHandler.commitGeometryChange()
                if (isStickerEditing() && stickerHandler.hasPendingEdit) stickerHandler.commitGeometry()
                if (isPipEditing() && pipHandler.hasPendingEdit) pipHandler.commitGeometry()
                if (isVideoEditing() && videoFrameHandler.hasPendingEdit) videoFrameHandler.commitGeometry()
            }

            10 -> (target as MediaPlayerActivityV2).run {
                // launchWhenStarted holds autoPlayClickCoroutine back until the lifecycle is at
                // least STARTED.
                kotlinx.coroutines.f0_2.i(this).launchWhenStarted { autoPlayClickCoroutine() }
            }

            11 -> (target as GifClipCompiler).apply {
                // Compiling is stopped before Failed.INSTANCE is offered to compileFlow; tryEmit
                // does not suspend and returns false when the flow cannot take the value.
                StreamingContextController.stopCompile()
                compileFlow.tryEmit(Failed.INSTANCE)
            }

            13 -> (target as ArchiveProjectFragment).run {
                // A failure while switching the pager to page 0 goes to ErrorReporter instead of
                // propagating out of run.
                runCatching {
                    binding.pager.setCurrentItem(0, false)
                }.onFailure { cause ->
                    ErrorReporter.reportError(cause)
                }
            }

            14 -> (target as TemplateLikeFragment).run {
                scrollToCategory()
            }

            16 -> {
                kotlinx.coroutines.f0_2.e(target as Dialog)
            }

            17 -> (target as FolderPickerPresenter).run {
                // This branch only makes the frame container visible; nothing in run hides it
                // again.
                binding.frameContainer.visibility = View.VISIBLE
            }

        }
    }
}
