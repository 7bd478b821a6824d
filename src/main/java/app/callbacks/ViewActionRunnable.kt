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
        when (kind) {
            0 -> ((target as NvBezierSpeedView).seekListener
                as CurveSpeedSeekListener).run {
                    if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                        Log.v("CurveSpeedFragment", "===>onActionUp")
                        if (CommonUtils.debugEnabled) LogHelper.verbose("CurveSpeedFragment", "===>onActionUp")
                    }
                    // Cleared on action up, after the optional verbose logging.
                    seeking = false
                }

            1 -> (target as VideoTrimTrackView).run {
                frameListView.requestLayout()
                frameListView.updateVisibleRange()
            }

            2 -> (target as VideoFxBoardFragment2).run {
                with(binding) { viewPager.setCurrentItem(1, false) }
            }

            3 -> (target as AdjustNormalFragment).run {
                with(binding.content.rulerView) {
                    // Line spacing is width / 30 / iconType when iconType > 0, else width / 30.
                    // For width 300 and iconType 5 that is 2 px; for iconType 0 it is 10 px.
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
                    // Clamps value into [minValue, maxValue] so setRange never gets an initial
                    // value outside its range.
                    val initValue = when {
                        value > maxValue -> maxValue
                        value < minValue -> minValue
                        else -> value
                    }
                    setRange(initValue, minValue, maxValue, per, defaultValue)
                    setOnValueChangeListener(AdjustValueListener(this@run, 2))
                }
            }

            4 -> (target as VoiceBottomDialog).run {
                StreamingProjectManager.currentProject?.let { project ->
                    val playTime = ErrorReporter.firstClipStart(project)
                    val duration = project.endTimeMs() - playTime
                    val track = TimelineEditUtils.findFreeAudioTrack(playTime, duration)
                    val layers = editViewModel.frameItems.filter { it.layerCount == track }
                    val binding = trackBindingHolder.value as VoiceTrackContainer
                    // With no frames on the chosen track no placeholders are added, but the scroll
                    // below still applies.
                    if (layers.isNotEmpty()) {
                        layers.forEach { layer ->
                            val clone = MediaFrame(layer.mediaInfo)
                            val view = View(binding.context).also {
                                it.setTag(R.id.tag_media, clone)
                                it.setBackgroundResource(R.drawable.bg_audio_track_placeholder)
                                binding.addView(it)
                            }
                            // unit is pixels per millisecond. For width 1000 and duration 20000 ms
                            // it is 0.05, so an in point of 4000 ms gives x = 200 and 6000 ms
                            // visible gives width 300.
                            val unit = binding.width.toDouble() / ErrorReporter.durationOf(project)
                            view.x = round(clone.mediaInfo.inPointMs * unit).toFloat()
                            view.layoutParams.also {
                                it.width = round(unit * clone.mediaInfo.visibleDurationMs).toInt()
                                view.layoutParams = it
                            }
                        }
                    }
                    val offset = trackScrollOffset * (panelViewHolder.value as TimeLineView).width
                    trackContainer.scrollTo(offset.toInt(), 0)
                }
            }

            5 -> (target as BottomMenuAdapter).run {
                recyclerView?.scrollToPosition(0)
            }

            6 -> (target as LocalMusicFragment2).run {
                val mediaIn = arguments?.getSerializable("extracted_audio") as? MediaInfo
                if (mediaIn != null) {
                    // The argument is removed after use so a later run does not add the same audio
                    // to history again.
                    addToHistory(mediaIn)
                    arguments?.remove("extracted_audio")
                }
                // Each pending callback is nulled right after it runs, so it fires at most once.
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
                listViewModel.selectedAudio?.let {
                    listViewModel.audioName = it.audio.displayName()
                    itemClickListener.onItemClick(it, false)
                    // Cleared after use so the same selection is not replayed on a later run.
                    listViewModel.selectedAudio = null
                }
            }

            9 -> (target as DrawRectHandler2).run {
                // A handler is finished only when both the mode check and its own editing flag
                // agree; several can finish in one run.
                if (isIdleState() && captionHandler.isCaptionEditing()) captionHandler.finishEditing()
                if (isIdleState() && compoundCaptionHandler.isCompoundCaptionEditing()) compoundCaptionHandler.finishEditing()
                if (isStickerEditing() && stickerHandler.isEditing()) stickerHandler.finishEditing()
                if (isPipEditing() && pipHandler.isEditing()) pipHandler.finishEditing()
                if (isVideoEditing() && videoFrameHandler.isEditing()) videoFrameHandler.finishEditing()
            }

            10 -> (target as MediaPlayerActivityV2).run {
                kotlinx.coroutines.f0_2.i(this).a { autoPlayClickCoroutine() }
            }

            11 -> (target as GifClipCompiler).apply {
                StreamingContextController.stopCompile()
                // Compilation is stopped before Failed is posted.
                compileFlow.post(Failed.INSTANCE)
            }

            12 -> (target as BaseDraft).run {
                // isSyncing is set and pendingTask cleared before submit, so another run while the
                // task is queued submits nothing more.
                if (!isSyncing) {
                    pendingTask?.let {
                        isSyncing = true
                        pendingTask = null
                        executor.value.submit(it)
                    }
                }
            }

            13 -> (target as ArchiveProjectFragment).run {
                // A failure is reported instead of escaping run.
                runCatching {
                    binding.pager.setCurrentItem(0, false)
                }.onFailure { cause ->
                    ErrorReporter.reportError(cause)
                }
            }

            14 -> (target as TemplateLikeFragment).run {
                scrollToCategory()
            }

            15 -> (target as TemplateListFragment).run {
                selectTabWhenResumed(this@run, 1)
            }

            16 -> {
                kotlinx.coroutines.f0_2.e(target as Dialog)
            }

            17 -> (target as FolderPickerPresenter).run {
                binding.flProcess.visibility = View.VISIBLE
            }

            19 -> {
                (target as BackgroundBean).reload()
            }
        }
    }
}
