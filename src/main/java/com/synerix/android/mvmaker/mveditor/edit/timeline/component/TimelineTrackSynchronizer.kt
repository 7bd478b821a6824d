/*
 * Restores the caption, picture-in-picture, audio and video-effect clips of the current streaming
 * project from an undo snapshot, then brings the matching track views in the timeline binding back
 * in line. Each apply method first writes the snapshot's clips into the project and then re-syncs
 * its container at the current pixel scale. In the matching edit mode it also moves the range
 * slider over the selected clip. lastSnapshot holds one pending UndoEntry, which is also exposed
 * as pendingSnapshot.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject as StreamingProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import app.databinding.TimelineTracksBinding
import app.history.UndoEntry
import app.timeline.EditMode
import kotlin.math.ceil

class TimelineTrackSynchronizer(
    @JvmField val trackView: TrackView
) {
    /**
     * Read once at construction, so every method works on the binding the track view held at that
     * moment.
     */
    val childrenBinding = trackView.childrenBinding

    var lastSnapshot: UndoEntry? = null

    /**
     * Created on first use; the track view's context must be a ViewModelStoreOwner, or the cast
     * throws.
     */
    val editViewModel: EditViewModel by lazy {
        IncludedLayouts(trackView.context as ViewModelStoreOwner).get(EditViewModel::class.java)
    }
    /**
     * Track height rounded up to whole pixels, so 47.25 px gives 48; it spaces the sliders one
     * track apart.
     */
    val trackHeightPx: Int by lazy {
        ceil(trackView.resources.getDimension(R.dimen.track_height)).toInt()
    }

    /**
     * Does nothing when no project is open. Captions and compound captions are restored together
     * as one list, and a null part counts as empty.
     */
    fun applyCaptionSnapshot(snapshot: UndoEntry) {
        val streamingProject = StreamingProjectManager.currentProject ?: return
        val captionModelList = ArrayList<BaseCaptionInfo>()
        val snapshotInfo = snapshot.info
        captionModelList.addAll(snapshotInfo.snapshot.captions ?: emptyList())
        captionModelList.addAll(snapshotInfo.snapshot.compoundCaptions ?: emptyList())
        streamingProject.restoreCaptions(captionModelList)
        // maxOf throws on an empty list, hence the guard; with captions ending at 4000 and 9000
        // ms, 9000 is passed.
        if (captionModelList.isNotEmpty()) {
            streamingProject.ensureTimelineDuration(
                captionModelList.maxOf { it.outPointMs },
                "rollback_caption_clips"
            )
        }

        val view = childrenBinding
        val pixelPerMicrosecond = view.timeLineView.timelinePixelsPerMs
        val timeLineEndMs = trackView.getLastVideoClipEndPoint()
        val textTrackContainer = view.captionTrackContainer
        textTrackContainer.refreshCaptions(pixelPerMicrosecond, timeLineEndMs)
        // There are three cases. Outside text mode the tracks are only laid out. In text mode with
        // no current caption, d_2.B is called. Otherwise the slider is moved over the selected
        // caption.
        if (editViewModel.playState.value != EditMode.TextMode) {
            textTrackContainer.layoutInactiveTracks()
        } else if (textTrackContainer.curCaptionInfo == null) {
            d_2.B(true, editViewModel)
        } else {
            // Returning here because of a missing view or tag also skips notifyCaptionChanged and
            // the scroll post.
            val selectedView = textTrackContainer.currentSelectedView ?: return
            val captionInfo = selectedView.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: return
            val x = selectedView.x
            val w = selectedView.layoutParams.width
            val textTrackRangeSlider = view.textTrackRangeSlider
            textTrackRangeSlider.layoutRange(x, w)
            val layoutParams =
                textTrackRangeSlider.layoutParams as ViewGroup.MarginLayoutParams
            // Track 1 sits at margin 0; track 3 with 48 px tracks gives 96 px.
            layoutParams.topMargin = (captionInfo.track - 1) * trackHeightPx
            // Assigning the params again is what makes the view apply the new margin.
            textTrackRangeSlider.layoutParams = layoutParams
            textTrackRangeSlider.bindCaption(
                captionInfo,
                pixelPerMicrosecond
            )
            textTrackContainer.updateTrackLayout()
        }
        streamingProject.notifyCaptionChanged()
        // Posted rather than run at once, so the scroll runs later from the view's message queue,
        // after the layout changes above have been requested.
        trackView.post(ScrollClipRunnable(this, 2))
    }

    /**
     * Restores the snapshot's pip clips, empty when null, and refreshes the project's pip tracks
     * before the container is synced.
     */
    fun applyPipSnapshot(snapshot: UndoEntry) {
        val streamingProject = StreamingProjectManager.currentProject ?: return
        val pipClipInfoList = snapshot.info.snapshot.pipClips ?: emptyList()
        streamingProject.restorePipClips(pipClipInfoList)
        StreamingProject.refreshPipTracks(streamingProject)

        val view = childrenBinding
        val pixelPerMicrosecond = view.timeLineView.timelinePixelsPerMs
        val timeLineEndMs = trackView.getLastVideoClipEndPoint()
        val pipTrackContainer = view.pipTrackContainer
        pipTrackContainer.syncClipsWithProject(pixelPerMicrosecond, timeLineEndMs)
        // The same three cases as for captions, decided by pip mode and the selected pip clip.
        if (editViewModel.playState.value != EditMode.PipMode) {
            pipTrackContainer.relayoutTracks()
        } else if (pipTrackContainer.selectedPipClipInfo == null) {
            d_2.B(true, editViewModel)
        } else {
            val selectedView = pipTrackContainer.currentSelectedView ?: return
            val mediaInfo = selectedView.getTag(R.id.tag_media) as? MediaInfo ?: return
            val x = selectedView.x
            val w = selectedView.layoutParams.width
            val slider = view.pipTrackRangeSlider
            slider.layoutRange(x, w)
            val layoutParams =
                slider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = (mediaInfo.pipUITrack - 1) * trackHeightPx
            slider.layoutParams = layoutParams
            slider.bindPipClip(mediaInfo, pixelPerMicrosecond)
            pipTrackContainer.refreshTrackLayout()
        }
        trackView.post(ScrollClipRunnable(this, 0))
    }

    /**
     * Restores the audio clips, passes the latest clip end to ensureTimelineDuration when there
     * are any, and rebuilds the audio tracks before the view is synced.
     */
    fun applyAudioSnapshot(snapshot: UndoEntry) {
        val streamingProject = StreamingProjectManager.currentProject ?: return

        val audioClipList = snapshot.info.snapshot.audioClips ?: emptyList()
        streamingProject.restoreAudioClips(audioClipList)
        if (audioClipList.isNotEmpty()) {
            streamingProject.ensureTimelineDuration(
                audioClipList.maxOf { it.outPointMs },
                "rollback_audio_clips"
            )
        }
        streamingProject.rebuildAudioTracks(true)

        val view = childrenBinding
        val pixelPerMicrosecond = view.timeLineView.timelinePixelsPerMs
        val audioTrackContainer = view.audioTrackContainer
        audioTrackContainer.syncWithProject(pixelPerMicrosecond)

        if (editViewModel.playState.value != EditMode.AudioMode) {
            audioTrackContainer.updateTrackLayout()
        } else {
            // The selected view is checked before updateClipViews and read again after it, and the
            // method returns if it is null by then.
            if (audioTrackContainer.currentSelectedView == null) {
                d_2.B(true, editViewModel)
            } else {
                audioTrackContainer.updateClipViews()
                val selectedView = audioTrackContainer.currentSelectedView ?: return
                val frame = selectedView.getTag(R.id.tag_media) as? MediaFrame ?: return
                val x = selectedView.x
                val w = selectedView.layoutParams.width
                val slider = view.audioTrackRangeSlider
                slider.layoutRange(x, w)
                val params = slider.layoutParams as ViewGroup.MarginLayoutParams
                // layerCount 1 keeps the slider at the top; layerCount 3 with 48 px tracks gives
                // 96 px.
                params.topMargin = (frame.layerCount - 1) * trackHeightPx
                slider.layoutParams = params

                audioTrackContainer.getCurrAudioTrackClipLocation().let { location ->
                    slider.bindAudioClip(
                        frame,
                        location.first,
                        location.second,
                        location.third,
                        pixelPerMicrosecond
                    )
                }
                slider.setSliderVisible(true)
            }
        }
        // Runs in every case unless an early return above has ended the method, and is followed by
        // the beat refresh and the scroll post.
        audioTrackContainer.refreshTrackState(true)

        trackView.refreshBeats()
        trackView.post(ScrollClipRunnable(this, 1))
    }

    /**
     * Effect ends are kept in microseconds, so each is divided by 1000 before the maximum is
     * taken: 2,500,999 becomes 2500 ms, and the remainder is dropped.
     */
    fun applyVfxSnapshot(snapshot: UndoEntry) {
        val streamingProject = StreamingProjectManager.currentProject ?: return
        val vfxInfoList = snapshot.info.snapshot.vfxClips ?: emptyList()
        streamingProject.restoreVfxClips(vfxInfoList)
        if (vfxInfoList.isNotEmpty()) {
            streamingProject.ensureTimelineDuration(
                vfxInfoList.maxOf { it.outPointUs / 1000L },
                "rollback_vfx_clips"
            )
        }
        // This restore ends once the indicators are laid out, with no slider and no scroll post.
        streamingProject.rebuildVideoFx(false)

        val view = childrenBinding
        val pixelPerMicrosecond = view.timeLineView.timelinePixelsPerMs
        view.videoFxIndicateContainer.layoutIndicators(pixelPerMicrosecond)
    }

    // The form and names TrackView uses.

    constructor(trackView: TrackView, @Suppress("UNUSED_PARAMETER") binding: TimelineTracksBinding) : this(trackView)

    /**
     * Returns the binding read into childrenBinding; the secondary constructor never stores its
     * binding argument.
     */
    val binding: TimelineTracksBinding
        get() = childrenBinding

    /** The undo step whose other tracks are restored once the video track is rebuilt. */
    var pendingSnapshot: UndoEntry?
        get() = lastSnapshot
        set(value) {
            // Both names share this one field, so a write through either is seen through the
            // other.
            lastSnapshot = value
        }

    /**
     * Each rollback method passes its snapshot unchanged to the matching apply method.
     */
    fun rollbackCaption(snapshot: UndoEntry) = applyCaptionSnapshot(snapshot)

    fun rollbackPip(snapshot: UndoEntry) = applyPipSnapshot(snapshot)

    fun rollbackAudio(snapshot: UndoEntry) = applyAudioSnapshot(snapshot)

    fun rollbackVfx(snapshot: UndoEntry) = applyVfxSnapshot(snapshot)
}
