/*
 * Moves or trims the selected clip on the timeline so that it lines up with the playhead, for
 * captions, picture-in-picture or sticker clips, audio clips and, when trimming, video clips. Each
 * public call reads the current edit mode from EditViewModel.playState and picks the matching
 * track container, the current project's playPositionMs and the track scroll view's scrollX. Both
 * values are taken as the playhead position, one in time and one in track pixels. Each branch
 * updates the clip's time fields first, then its view position, width and range slider, then lets
 * the project resync its timeline. It records the changed clip through ClipStore and an undo entry
 * last, so those see the final values.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.getTimelineMsPerPixel
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import app.databinding.MusicWaveBinding
import databinding.VideoClipFrameBinding
import format.TimeFormatter
import helper.UndoHelper
import history.UndoRecord
import app.shared.j_2
import kotlin.math.abs
import app.timeline.EditMode
import app.editor.persist.ClipStore
import utils.TimelineUtils

/**
 * Works on the TrackView it is built with and on that view's child bindings. It holds no edit
 * state of its own apart from the two lazily created helpers below.
 */
class TimelineClipEditor(@JvmField val trackView: TrackView) {
    /**
     * The child bindings are fetched once here, so the track, slider and container views used
     * below are the ones that exist when this editor is built.
     */
    private val childrenBinding = trackView.getChildrenBinding()
    /**
     * The cast only runs on first use, so trackView must already be attached to a
     * TimelineTrackScrollView parent by then, or a ClassCastException is thrown.
     */
    private val scrollViewLazy = lazy {
        trackView.parent as TimelineTrackScrollView
    }

    fun getScrollView(): TimelineTrackScrollView = scrollViewLazy.value
    /**
     * The host context must be a ViewModelStoreOwner. ViewModelProvider hands back the
     * EditViewModel scoped to that owner, so this sees the same playState as the rest of the
     * editor.
     */
    private val editorViewModelLazy = lazy {
        ViewModelProvider(trackView.context as ViewModelStoreOwner)[EditViewModel::class.java]
    }

    /**
     * Moves the selected clip so that it starts at the playhead and keeps its length. The branch
     * is chosen by edit mode, and any other mode does nothing. Each branch returns early, with
     * nothing changed, if there is no project, no selected view or no clip info.
     */
    fun move() {
        val editorViewModel by editorViewModelLazy
        when (editorViewModel.playState.value) {
            EditMode.TextMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentTextView =
                    childrenBinding.captionTrackContainer.currentSelectedView ?: return
                val captionClipContainer = childrenBinding.captionTrackContainer
                val captionInfo = captionClipContainer.curCaptionInfo ?: return
                val msPerX = childrenBinding.timelineView.getTimelineMsPerPixel()
                val scrollX = getScrollView().scrollX

                // moveCurCaptionTime is the offset that takes the caption's in point to the
                // playhead. For example, playPositionMs 5000 and inPointUs 2000000 give 5000000 −
                // 2000000 = 3000000, so the new in point becomes 5000000.
                val playPosition = project.playPositionMs
                val moveCurCaptionTime = playPosition * 1000L - captionInfo.inPointUs
                m_2.l0("ve_2_1_5_clips_move") { bundle -> bundle.putString("type", "text") }

                // The value passed is the caption's new out point in ms (offset / 1000 + old
                // outPointMs). The timeline is made long enough before the caption is moved past
                // its current end.
                project.ensureTimelineDuration(
                    moveCurCaptionTime / 1000L + captionInfo.outPointMs,
                    "move_align_caption_clip"
                )

                // shift the caption's in and out points by the same offset
                val newInUs = captionInfo.inPointUs + moveCurCaptionTime
                val newOutUs = captionInfo.outPointUs + moveCurCaptionTime
                // curCaptionInfo is read again here, and the NVS caption object is only updated
                // when both it and curNvsCaption are set. Otherwise the model change is skipped,
                // but the view below is still moved.
                val movedCaptionInfo = captionClipContainer.curCaptionInfo
                if (movedCaptionInfo != null) {
                    val curNvsCaption = captionClipContainer.curNvsCaption
                    if (curNvsCaption != null) {
                        CaptionTrackContainer.updateCaptionPoint(
                            movedCaptionInfo,
                            curNvsCaption,
                            newInUs,
                            newOutUs
                        )
                    }
                }
                project.updateEmptyVideoClip("move_align_caption_clip")
                trackView.updateScrollRange(8, false)
                // The caption view's left edge is placed at scrollX, the pixel position that
                // matches playPositionMs, and the slider thumbs follow with the view's unchanged
                // width.
                currentTextView.x = scrollX.toFloat()
                childrenBinding.textTrackRangeSlider.setThumbPositions(
                    scrollX.toFloat(),
                    currentTextView.width
                )

                // Rebuilds the caption track's effect info from the current pixel-to-ms scale and
                // the end of the last video clip, after the view has been moved to its new
                // position.
                captionClipContainer.updateEffectInfo(msPerX, trackView.getLastVideoClipEndPoint())

                trackView.getScrollClipComponent().onScrollTypeChanged(0)

                // The persisted change and the undo entry are recorded last, after the caption's
                // points and views are final.
                ClipStore.recordCaptionListChange(listOf(captionInfo))
                UndoHelper.recordCaptionsUndo(UndoType.TextMoved, listOf(captionInfo))
            }
            EditMode.PipMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentView =
                    childrenBinding.pipTrackContainer.currentSelectedView ?: return
                val pipInfo =
                    childrenBinding.pipTrackContainer.selectedPipClipInfo ?: return
                // This is the distance from the clip's current in point to the playhead, in the
                // same units as playPositionMs. moveInPipClip shifts pipInfo by it.
                val appendDurationUs = project.playPositionMs - pipInfo.inPointMs
                m_2.l0("ve_2_1_5_clips_move") { bundle ->
                    bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                }
                // The PIP or sticker clip is moved in the project first, then empty video filler
                // and the scroll range are refreshed. The view is placed at the playhead after
                // that.
                project.moveInPipClip(appendDurationUs, pipInfo)
                project.updateEmptyVideoClip("move_align_pip_clip")
                trackView.updateScrollRange(8, false)
                // scrollX is read after updateScrollRange, unlike in the caption branch, so it
                // reflects any change that call makes.
                val scrollX = getScrollView().scrollX
                currentView.x = scrollX.toFloat()
                val rangeSlider = this.childrenBinding.pipTrackRangeSlider
                rangeSlider.setThumbPositions(scrollX.toFloat(), currentView.width)
                trackView.getScrollClipComponent().onScrollTypeChanged(4)
                ClipStore.recordClipChange(pipInfo)
                m_2.H0(
                    if (pipInfo.isPipFromAlbum) {
                        UndoType.PIPMoved
                    } else {
                        UndoType.StickerMoved
                    }, pipInfo
                )
            }
            // Audio clips are moved by setting their in and out points directly and then
            // rebuilding the audio tracks. No delta is passed to the project.
            EditMode.AudioMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentView =
                    childrenBinding.audioTrackContainer.currentSelectedView ?: return
                val mediaInfo = childrenBinding.audioTrackContainer.getCurrentMediaInfo() ?: return
                m_2.l0("ve_2_1_5_clips_move") { bundle -> bundle.putString("type", "music") }
                val scrollX = getScrollView().scrollX
                val playPositionMs = project.playPositionMs
                // outPointMs is computed from visibleDurationMs before inPointMs is changed, so
                // the duration used is the one from before the move. For example, playhead 4000
                // and a visible duration of 2500 give out 6500 and in 4000.
                mediaInfo.outPointMs = playPositionMs + mediaInfo.visibleDurationMs
                mediaInfo.inPointMs = playPositionMs
                project.ensureTimelineDuration(
                    mediaInfo.outPointMs,
                    "move_align_audio_clip"
                )
                // The audio tracks are rebuilt from the updated media info. This must come after
                // the timeline has been extended, so the moved clip fits.
                project.rebuildAudioTracks(true)
                project.updateEmptyVideoClip("move_align_audio_clip")
                val newScrollX = scrollX.toFloat()
                currentView.x = newScrollX
                val rangeSlider = this.childrenBinding.audioTrackRangeSlider
                rangeSlider.setThumbPositions(newScrollX, currentView.width)
                // The selection flag is cleared after the thumbs move. The other move branches
                // leave it alone.
                rangeSlider.updateSelection(false)
                trackView.updateScrollRange(8, false)

                trackView.getScrollClipComponent().onScrollTypeChanged(3)

                ClipStore.recordClipChange(mediaInfo)
                m_2.H0(UndoType.AudioMoved, mediaInfo)
                trackView.refreshBeats()
            }
            else -> {}
        }
    }

    /**
     * Trims or extends the selected clip's left or right edge to the playhead. Whether an edge
     * shrinks or grows depends on which side of that edge scrollX lies. The clip's other edge
     * stays where it is in both pixels and time.
     */
    fun trim(direction: ComponentSide) {
        val editorViewModel by editorViewModelLazy
        when (editorViewModel.playState.value) {
            EditMode.TextMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentTextView =
                    childrenBinding.captionTrackContainer.currentSelectedView ?: return
                val captionClipContainer = childrenBinding.captionTrackContainer
                val captionInfo = captionClipContainer.curCaptionInfo ?: return
                val msPerX = childrenBinding.timelineView.getTimelineMsPerPixel()
                val scrollX = getScrollView().scrollX
                // This is the in point from before the trim, which shiftKeyframes uses below after
                // updateEffectInfo has rewritten the caption's times.
                val inPointUs = captionInfo.inPointUs
                val slider = childrenBinding.textTrackRangeSlider
                when (direction) {
                    ComponentSide.Left -> {
                        val x2 = currentTextView.x
                        // The new width keeps the right edge fixed. For example, x 100, width 300
                        // and scrollX 150 give 250, a trim. scrollX 50 gives 350, an extension. A
                        // result of 0 or less means the playhead is at or past the right edge, and
                        // nothing changes.
                        val curWidth = (currentTextView.width + x2 - scrollX.toFloat()).toInt()
                        if (curWidth <= 0) return
                        if (scrollX.toFloat() > x2) {
                            // trimLeft
                            m_2.l0("ve_2_1_5_clips_trim_left") { bundle ->
                                bundle.putString("type", "text")
                            }
                        } else {
                            // extendLeft
                            m_2.l0("ve_2_1_5_clips_extend_left") { bundle ->
                                bundle.putString("type", "text")
                            }
                        }
                        // The left edge moves to the playhead. Width and slider thumbs are updated
                        // to match, while the caption's times are only derived later by
                        // updateEffectInfo.
                        currentTextView.x = scrollX.toFloat()

                        val layoutParams = currentTextView.layoutParams
                        layoutParams.width = curWidth
                        currentTextView.layoutParams = layoutParams

                        slider.setThumbPositions(scrollX.toFloat(), curWidth)
                    }
                    ComponentSide.Right -> {
                        // The new width keeps the left edge fixed. For example, x 100 and scrollX
                        // 300 give 200, and that is a trim when the old width is above 200. A
                        // playhead at or left of the clip's start aborts the call.
                        val curWidth = (scrollX.toFloat() - currentTextView.x).toInt()
                        if (curWidth <= 0) return
                        if (scrollX.toFloat() < currentTextView.x + currentTextView.width) {
                            // trimRight
                            m_2.l0("ve_2_1_5_clips_trim_right") { bundle ->
                                bundle.putString("type", "text")
                            }
                        } else {
                            // extendRight
                            m_2.l0("ve_2_1_5_clips_extend_right") { bundle ->
                                bundle.putString("type", "text")
                            }
                        }
                        val layoutParams = currentTextView.layoutParams
                        layoutParams.width = curWidth
                        currentTextView.layoutParams = layoutParams

                        slider.setThumbPositions(currentTextView.x, curWidth)
                    }
                }
                // The old duration is captured before updateEffectInfo recomputes the caption's
                // times from the resized view. onTimeChanged then gets the value from before the
                // trim.
                val oldDurationMs = captionInfo.durationMs
                captionClipContainer.updateEffectInfo(msPerX, trackView.getLastVideoClipEndPoint())
                captionInfo.onTimeChanged(oldDurationMs)
                captionInfo.shiftKeyframes(inPointUs)
                trackView.updateCaptionTrackClip()
                project.updateEmptyVideoClip("align_caption_clip")
                trackView.updateScrollRange(8, false)
                m_2.l0("ve_2_1_5_clips_trim") { bundle -> bundle.putString("type", "text") }

                // The slider's duration text is set from durationMs only after updateEffectInfo
                // and the calls before it, so it shows the trimmed length.
                j_2.w(captionInfo)
                slider.setDurationText(captionInfo.durationMs)

                trackView.getScrollClipComponent().onScrollTypeChanged(0)

                ClipStore.recordCaptionListChange(listOf(captionInfo))
                UndoHelper.recordCaptionsUndo(UndoType.TextTrimmed, listOf(captionInfo))
            }
            EditMode.PipMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentView =
                    childrenBinding.pipTrackContainer.currentSelectedView ?: return
                val pipInfo =
                    childrenBinding.pipTrackContainer.selectedPipClipInfo ?: return
                // These are the source trim points from before the trim. Both keyframe shifting
                // and applyTrimRange need the old range to adjust relative positions.
                val prevTrimInMs = pipInfo.trimInMs
                val prevTrimOutMs = pipInfo.trimOutMs
                val scrollX = getScrollView().scrollX
                val playPositionMs = project.playPositionMs
                when (direction) {
                    ComponentSide.Left -> {
                        val x2 = currentView.x
                        // This is the same fixed-right-edge width rule as for captions. Here
                        // scrollX stays an Int and is mixed with the view's float x.
                        val curWidth = (x2 + currentView.width - scrollX).toInt()
                        if (curWidth <= 0) return
                        if (scrollX > x2) {
                            // trimLeft
                            m_2.l0("ve_2_1_5_clips_trim_left") { bundle ->
                                bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                            }
                        } else {
                            // extendLeft
                            m_2.l0("ve_2_1_5_clips_extend_left") { bundle ->
                                bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                            }
                        }
                        // The in point jumps to the playhead, and trimInMs is derived back from
                        // the unchanged trimOutMs. Timeline length times mediaSpeed is the source
                        // length. For example, trimOut 8000, out 6000, new in 2000 and speed 2
                        // give 8000 − 4000 × 2 = 0.
                        pipInfo.inPointMs = playPositionMs
                        pipInfo.trimInMs = pipInfo.trimOutMs - ((pipInfo.outPointMs - pipInfo.inPointMs) *
                                pipInfo.mediaSpeed).toLong()

                        currentView.x = scrollX.toFloat()

                        val layoutParams = currentView.layoutParams
                        layoutParams.width = curWidth
                        currentView.layoutParams = layoutParams

                        // Keyframes, trim range, project trim points and empty filler are updated
                        // in this order, after both time fields are set, so each step sees the new
                        // in point.
                        pipInfo.updateKeyframeListAfterTrim(prevTrimInMs)
                        TimelineUtils.applyTrimRange(pipInfo, prevTrimInMs, prevTrimOutMs)
                        project.syncTrimPoints(pipInfo)
                        project.updateEmptyVideoClip("align_pip_clip")

                        // The timeline position is set to the clip's new in point, in µs, so
                        // playback matches the trimmed start.
                        TimelineUtils.syncTimelinePosition(
                            project.getTimeline(),
                            pipInfo.inPointUs
                        )

                        trackView.updateScrollRange(8, false)

                        val rangeSlider = this.childrenBinding.pipTrackRangeSlider
                        rangeSlider.setThumbPositions(scrollX.toFloat(), curWidth)
                        trackView.updatePipTrackClip(false)

                        // scroll to start point of clip
                        trackView.post {
                            // This is posted so that the scroll happens after the new width and
                            // position have been laid out. The view then scrolls so that the
                            // clip's new start is at the scroll origin.
                            val mTrackScrollView = getScrollView()
                            mTrackScrollView.scrollTo(
                                currentView.x.toInt(),
                                0
                            )
                        }
                    }
                    ComponentSide.Right -> {
                        val curWidth = (scrollX - currentView.x).toInt()
                        if (curWidth <= 0) return
                        if (scrollX < currentView.x + currentView.width) {
                            // trimRight
                            m_2.l0("ve_2_1_5_clips_trim_right") { bundle ->
                                bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                            }
                        } else {
                            // extendRight
                            m_2.l0("ve_2_1_5_clips_extend_right") { bundle ->
                                bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                            }
                        }
                        // Mirror of the left trim. The out point takes the playhead, and trimOutMs
                        // is rebuilt from the unchanged trimInMs plus the new timeline length
                        // times mediaSpeed. For example, trimIn 1000, in 2000, new out 5000 and
                        // speed 0.5 give 1000 + 1500 = 2500.
                        pipInfo.outPointMs = playPositionMs
                        pipInfo.trimOutMs = pipInfo.trimInMs + ((pipInfo.outPointMs - pipInfo.inPointMs) *
                                pipInfo.mediaSpeed).toLong()

                        val layoutParams = currentView.layoutParams
                        layoutParams.width = curWidth
                        currentView.layoutParams = layoutParams

                        pipInfo.updateKeyframeListAfterTrim(prevTrimInMs)
                        TimelineUtils.applyTrimRange(pipInfo, prevTrimInMs, prevTrimOutMs)
                        project.syncTrimPoints(pipInfo)
                        project.updateEmptyVideoClip("align_pip_clip")

                        // The position is set 10 µs-units before outPointUs, not exactly at it,
                        // unlike the left side, which uses the in point itself.
                        TimelineUtils.syncTimelinePosition(
                            project.getTimeline(),
                            pipInfo.outPointUs - 10
                        )

                        trackView.updateScrollRange(8, false)

                        val rangeSlider = this.childrenBinding.pipTrackRangeSlider
                        rangeSlider.setThumbPositions(currentView.x, curWidth)
                        trackView.updatePipTrackClip(false)

                        // scroll to end point of clip
                        trackView.post {
                            // The scroll target is the clip's new right edge minus the display
                            // width plus 10. With a scroll view as wide as the screen, this puts
                            // the clip's end near the right edge of what is visible.
                            val mTrackScrollView = getScrollView()
                            mTrackScrollView.scrollTo(
                                ((currentView.x + currentView.width) -
                                        mTrackScrollView.resources.displayMetrics.widthPixels + 10).toInt(), 0
                            )
                        }
                    }
                }
                m_2.l0("ve_2_1_5_clips_trim") { bundle ->
                    bundle.putString("type", if (pipInfo.isPipFromAlbum) "pip" else "sticker")
                }
                // Both trim directions end in the same persistence and undo steps. ClipStore gets
                // the clip through recordClipsAdded here, not recordClipChange as in the move and
                // audio paths.
                j_2.x(pipInfo, "ve_2_1_5_stickerclips_trim")
                ClipStore.recordClipsAdded(listOf(pipInfo))
                m_2.H0(
                    if (pipInfo.isPipFromAlbum) {
                        UndoType.PIPTrimmed
                    } else {
                        UndoType.StickerTrimmed
                    }, pipInfo
                )
            }
            // Video trims change trimIn or trimOut by the pixel playhead's time offset, scaled by
            // mediaSpeed. They leave in and out points to updateClipTrim, which takes the clip's
            // index in videoFrameContainer.
            EditMode.VideoMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val curVideoClipPairInfo =
                    trackView.getCurVideoClipPairInfo() ?: return
                val mediaInfo = curVideoClipPairInfo.second.mediaInfo
                val clipView =
                    childrenBinding.videoFrameContainer.getChildAt(curVideoClipPairInfo.first)
                // The clip view must carry a VideoClipFrameBinding with a thumbnail sequence. If
                // it does not, the trim is skipped before any state changes.
                val binding = DataBindingUtil.getBinding<VideoClipFrameBinding>(clipView) ?: return
                val thumbnailSequence = binding.thumbnailSequence ?: return
                val mScrollView = getScrollView()
                val scrollX = mScrollView.scrollX
                val playPositionMs = project.playPositionMs
                when (direction) {
                    ComponentSide.Left -> {
                        // newWidth here is the pixel amount removed from the left, or added when
                        // negative. For example, clip x 100, width 400 and scrollX 160 give 60
                        // removed and curWidth 340.
                        val newWidth = scrollX - clipView.x
                        val curWidth = (clipView.width - newWidth).toInt()
                        if (curWidth <= 0) return
                        if (scrollX.toFloat() > clipView.x) {
                            // trimLeft
                            m_2.l0("ve_2_1_5_clips_trim_left") { bundle ->
                                bundle.putString("type", "video")
                            }
                        } else {
                            // extendLeft
                            m_2.l0("ve_2_1_5_clips_extend_left") { bundle ->
                                bundle.putString("type", "video")
                            }
                        }
                        // trimInMs moves by the time between the old in point and the playhead,
                        // scaled by speed. For example, trimIn 1000, in 3000, playhead 4000 and
                        // speed 1.5 give 1000 + 1500 = 2500.
                        val prevTrimIn = mediaInfo.trimInMs
                        mediaInfo.trimInMs += ((playPositionMs - mediaInfo.inPointMs) *
                                mediaInfo.mediaSpeed).toLong()
                        mediaInfo.updateKeyframeListAfterTrim(prevTrimIn)
                        TimelineUtils.applyTrimRange(mediaInfo, prevTrimIn, mediaInfo.trimOutMs)
                        project.updateClipTrim(curVideoClipPairInfo.first)

                        TimelineUtils.syncTimelinePosition(
                            project.getTimeline(),
                            mediaInfo.inPointUs
                        )

                        // The thumbnail strip is shifted left by the same pixels removed from the
                        // clip's left edge, so the visible frames keep their place. For example, x
                        // −40 with 60 removed gives −100. abs treats the current x as a leftward
                        // offset.
                        thumbnailSequence.x = -(abs(thumbnailSequence.x) + newWidth)

                        // The clip view is resized only after the project has applied the new
                        // trim, and the scroll then jumps to the clip's start right away, without
                        // a post.
                        trackView.alignVideoClip(clipView, curWidth, mediaInfo)
                        // scroll to start point of clip
                        mScrollView.scrollTo(clipView.x.toInt(), 0)
                    }
                    ComponentSide.Right -> {
                        // This is the same fixed-left-edge width rule as the other right-side
                        // trims. The clip's x is read before alignVideoClip resizes it.
                        val curWidth = (scrollX - clipView.x).toInt()
                        if (curWidth <= 0) return
                        if (scrollX < clipView.x + clipView.width) {
                            // trimRight
                            m_2.l0("ve_2_1_5_clips_trim_right") { bundle ->
                                bundle.putString("type", "video")
                            }
                        } else {
                            // extendRight
                            m_2.l0("ve_2_1_5_clips_extend_right") { bundle ->
                                bundle.putString("type", "video")
                            }
                        }
                        val prevTrimIn = mediaInfo.trimInMs
                        val prevTrimOut = mediaInfo.trimOutMs
                        // trimOutMs moves by the playhead's offset from the old out point times
                        // speed, which is negative for a trim. For example, trimOut 10000, out
                        // 8000, playhead 7000 and speed 2 give 10000 − 2000 = 8000.
                        mediaInfo.trimOutMs += ((playPositionMs - mediaInfo.outPointMs) *
                                mediaInfo.mediaSpeed).toLong()
                        mediaInfo.updateKeyframeListAfterTrim(prevTrimIn)
                        TimelineUtils.applyTrimRange(mediaInfo, prevTrimIn, prevTrimOut)
                        project.updateClipTrim(curVideoClipPairInfo.first)

                        // Here the view is realigned before the timeline position is set, the
                        // reverse of the left branch. The position goes just before the new out
                        // point.
                        trackView.alignVideoClip(clipView, curWidth, mediaInfo)
                        TimelineUtils.syncTimelinePosition(
                            project.getTimeline(),
                            mediaInfo.outPointUs - 10
                        )
                    }
                }
                m_2.l0("ve_2_1_5_clips_trim") { bundle -> bundle.putString("type", "video") }
                j_2.x(mediaInfo, "ve_2_1_5_videoclips_trim")
                ClipStore.recordClipsAdded(listOf(mediaInfo))
                // Video trims push a plain UndoRecord of type VideoTrimmed to SnapshotManager,
                // unlike the other modes, which pass the clip info along with the undo type.
                SnapshotManager.pushRecord(UndoRecord(UndoType.VideoTrimmed))
            }
            EditMode.AudioMode -> {
                val project = StreamingProjectManager.currentProject ?: return
                val currentView =
                    childrenBinding.audioTrackContainer.currentSelectedView ?: return
                val audioSlider = childrenBinding.audioTrackRangeSlider
                val sliderView = audioSlider.inflatedInfoView ?: return
                val mediaInfo = childrenBinding.audioTrackContainer.getCurrentMediaInfo() ?: return

                // Both the track's audio view and the slider's inflated info view must carry
                // MusicWaveBinding. Their waveform, beats and end-time views are kept in step
                // below.
                val mVMtAudioWaveContainerBinding =
                    DataBindingUtil.getBinding<MusicWaveBinding>(currentView) ?: return
                val infoBinding = DataBindingUtil.getBinding<MusicWaveBinding>(sliderView) ?: return

                val scrollX = getScrollView().scrollX
                val playPositionMs = project.playPositionMs
                when (direction) {
                    ComponentSide.Left -> {
                        val curMusicWidth =
                            (currentView.x + currentView.width - scrollX).toInt()

                        if (curMusicWidth <= 0) return
                        if (scrollX.toFloat() > currentView.x) {
                            // trimLeft
                            m_2.l0("ve_2_1_5_clips_trim_left") { bundle ->
                                bundle.putString("type", "music")
                            }
                        } else {
                            // extendLeft
                            m_2.l0("ve_2_1_5_clips_extend_left") { bundle ->
                                bundle.putString("type", "music")
                            }
                        }
                        // This is the pixel shift of the left edge, positive for a trim and
                        // negative for an extension. It is taken before currentView.x is
                        // reassigned.
                        val shouldUpdateWidth = scrollX - currentView.x

                        mediaInfo.inPointMs = playPositionMs
                        // update trimIn
                        val prevTrimIn = mediaInfo.trimInMs
                        // Mirror of the PIP left trim. trimInMs is derived from the unchanged
                        // trimOutMs and the new timeline length times speed, so the clip's source
                        // end stays fixed.
                        mediaInfo.trimInMs = mediaInfo.trimOutMs - (
                                (mediaInfo.outPointMs - mediaInfo.inPointMs) * mediaInfo.mediaSpeed
                                ).toLong()
                        mediaInfo.updateKeyframeListAfterTrim(prevTrimIn)

                        currentView.x = scrollX.toFloat()

                        // The container's left edge moves right by the shift, so the waveform and
                        // beats children move left by the same amount. Their content keeps its
                        // absolute position. For example, x 100 to 160 moves the waveform from 0
                        // to −60.
                        val mView = mVMtAudioWaveContainerBinding.waveformView
                        mView.x = mView.x - shouldUpdateWidth

                        val mView2 = mVMtAudioWaveContainerBinding.beatsView
                        mView2.x = mView2.x - shouldUpdateWidth

                        val sView = infoBinding.waveformView
                        sView.x = sView.x - shouldUpdateWidth

                        val sView2 = infoBinding.beatsView
                        sView2.x = sView2.x - shouldUpdateWidth

                        val layoutParams = currentView.layoutParams
                        layoutParams.width = curMusicWidth
                        currentView.layoutParams = layoutParams

                        // The end labels show visibleDurationMs read after both time fields are
                        // updated, so they show the trimmed length.
                        audioSlider.setThumbPositions(scrollX.toFloat(), curMusicWidth)
                        val duration = mediaInfo.visibleDurationMs
                        mVMtAudioWaveContainerBinding.timeEnd.text =
                            TimeFormatter.format(duration)
                        infoBinding.timeEnd.text =
                            TimeFormatter.format(duration)
                        // Empty filler is updated before the audio tracks are rebuilt, and beats
                        // are refreshed after the scroll range changes.
                        project.updateEmptyVideoClip("align_audio_clip")
                        project.rebuildAudioTracks(true)
                        trackView.updateScrollRange(8, false)
                        trackView.refreshBeats()
                        // This is posted so the slider's waveform redraws after the layout change
                        // that its new x and the resized container cause.
                        sView.post {
                            infoBinding.waveformView.invalidate()
                        }
                    }
                    ComponentSide.Right -> {
                        // For the right edge, the value is the new width itself, scrollX minus the
                        // view's x. The waveform children are not moved, because the left edge
                        // stays put.
                        val shouldUpdateWidth = (scrollX.toFloat() - currentView.x).toInt()
                        if (shouldUpdateWidth <= 0) return

                        if (scrollX.toFloat() < currentView.x + currentView.width) {
                            // trimRight
                            m_2.l0("ve_2_1_5_clips_trim_right") { bundle ->
                                bundle.putString("type", "music")
                            }
                        } else {
                            // extendRight
                            m_2.l0("ve_2_1_5_clips_extend_right") { bundle ->
                                bundle.putString("type", "music")
                            }
                        }
                        mediaInfo.outPointMs = playPositionMs

                        // trimOutMs is rebuilt from trimInMs and the new timeline length times
                        // speed. prevTrimIn is kept only for keyframe shifting, since a right trim
                        // leaves trimIn unchanged.
                        val prevTrimIn = mediaInfo.trimInMs
                        // update trimOut
                        mediaInfo.trimOutMs = mediaInfo.trimInMs + (
                                (mediaInfo.outPointMs - mediaInfo.inPointMs) * mediaInfo.mediaSpeed
                                ).toLong()

                        mediaInfo.updateKeyframeListAfterTrim(prevTrimIn)
                        val layoutParams = currentView.layoutParams
                        layoutParams.width = shouldUpdateWidth
                        currentView.layoutParams = layoutParams
                        audioSlider.setThumbPositions(
                            currentView.x,
                            shouldUpdateWidth
                        )

                        val duration = mediaInfo.visibleDurationMs
                        mVMtAudioWaveContainerBinding.timeEnd.text =
                            TimeFormatter.format(duration)
                        infoBinding.timeEnd.text =
                            TimeFormatter.format(duration)

                        project.updateEmptyVideoClip("align_audio_clip")
                        project.rebuildAudioTracks(true)
                        trackView.updateScrollRange(8, false)

                        trackView.refreshBeats()
                        val sView = infoBinding.waveformView
                        // The slider's waveform is redrawn after the resize has been laid out, as
                        // on the left side. The view is not shifted here.
                        sView.post {
                            infoBinding.waveformView.invalidate()
                        }
                    }
                }
                m_2.l0("ve_2_1_5_clips_trim") { bundle -> bundle.putString("type", "music") }
                j_2.x(mediaInfo, "ve_2_1_5_musicclips_trim")
                // Audio trims go through recordClipChange and an undo entry that carries the media
                // info, the same way as an audio move.
                ClipStore.recordClipChange(mediaInfo)
                m_2.H0(UndoType.AudioTrimmed, mediaInfo)
            }
            else -> {}
        }
    }
}
