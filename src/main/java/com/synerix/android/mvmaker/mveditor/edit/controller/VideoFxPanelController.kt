/*
 * Opens the video effects bottom panel when the Fx menu item is chosen, and rolls back
 * video-effect changes on undo. Opening reads the edit mode and, in pip mode, remembers the
 * selected pip clip. It then logs tap events, replaces any running effect collector with a
 * lifecycle-bound one, and adds a VideoFxBottomPanelFragment whose arguments carry the timeline
 * scale and the pip clip uuid. Undo rolls effects back on the track view and refreshes the current
 * project's timeline. Only a timeline change with an Fx undo type reports the snapshot as handled.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxBottomPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxViewModel
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.VideoEditBinding
import app.timeline.EditMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.history.UndoEntry
import timeline.TimelineUtils

class VideoFxPanelController(
    val contentHost: VideoEditBinding,
    activity: EditActivity,
    val drawComponent: DrawRectHandler2,
) : BaseCaptionController(activity, contentHost) {

    /**
     * Cleared on every Fx menu action and filled only in pip mode, so the panel's "pip_clip_uuid"
     * argument is null in every other mode.
     */
    var selectedPipClip: MediaInfo? = null

    /**
     * Holds the collector launched by the latest panel opening, so the next opening can cancel it
     * before launching its own.
     */
    var fxJob: Job? = null

    /**
     * Created lazily and scoped to the activity, so every access within that activity gets the
     * same VideoFxViewModel.
     */
    val viewModel by activity.viewModels<VideoFxViewModel>()

    // The edit screen's parts as the effect panel's event collector (EventCollector branch 4) uses them.

    /** The edit screen's binding: the preview (pvVideo) and the range it plays. */
    val previewImage: VideoEditBinding get() = contentHost

    /** The draw rect over the preview; its mode is -2 (off) or -1 (no selection) around the panel. */
    val quickState: DrawRectHandler2 get() = drawComponent

    /** The timeline's scroll view, scrolled to the playhead as the panel opens. */
    val fxButton: com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView get() = trackScrollView

    /** The timeline's tracks (pip clips, effect indicators). */
    val pipBinding: app.databinding.TimelineTracksBinding get() = timelineBinding

    /** The timeline ruler (its scale in px per ms). */
    val timeline: com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView get() = timelineView

    /** A running effect preview; cancelled and dropped as the panel opens. */
    var previewJob: Job? = null

    override fun handleMenuAction(action: EditMenuItem): Boolean {
        // Any other menu item returns false, leaving it unhandled here.
        if (action != EditMenuItem.Fx) return false

        // Both flags read the same live value. When that value is null or another mode, both flags
        // are false and only the general menu tap event is logged.
        val isVideoMode = editModel.modeLiveData.value === EditMode.VideoMode
        val isPipMode = editModel.modeLiveData.value === EditMode.PipMode
        selectedPipClip = null
        if (isPipMode) {
            selectedPipClip = timelineBinding.pipTrackContainer.getSelectedPipClipInfo()
        }
        if (!isVideoMode && !isPipMode) {
            m_2.l0(
                "ve_1_4_editpage_menu_tap",
                EventNames.VARIANT_25
            )
        } else {
            // d_2.B(true, ...) is called only in video or pip mode.
            d_2.B(true, editModel)
            m_2.l0(
                "ve_1_4_editpage_mediamenu_tap",
                EventNames.VARIANT_24
            )
        }
        if (isPipMode) {
            // Pip mode logs its own tap event. Every other mode logs the video fx tap with a
            // FromSourceTagBundle built from isVideoMode.
            m_2.j0("ve_9_19_pip_fx_tap")
        } else {
            m_2.l0(
                "ve_3_20_video_fx_tap",
                FromSourceTagBundle(this, isVideoMode)
            )
        }
        // A job from an earlier opening that is still active is cancelled, then replaced by the
        // newly launched one.
        fxJob?.let {
            if (it.isActive) it.cancel()
        }
        // The job lives in the activity's lifecycleScope, so it ends no later than the activity's
        // destruction.
        fxJob = activity.lifecycleScope.launch(block = FxPanelShowCoroutine(this))
        val fragment: Fragment = VideoFxBottomPanelFragment()
        // For example, a ruler at 0.1 px per ms passes 0.1f as "timeline_scale". "pip_clip_uuid"
        // is null when no pip clip was picked.
        val scale = timelineView.timelinePixelsPerMs
        val bundle = Bundle()
        bundle.putFloat("timeline_scale", scale)
        bundle.putString("pip_clip_uuid", selectedPipClip?.uuid)
        fragment.arguments = bundle

        // allowStateLoss lets the commit proceed after the activity's state is saved, but the add
        // may then be missing after a restore. Each opening adds a new fragment with the tag
        // "VideoFxPanelFragment" rather than replacing an existing one.
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            add(
                R.id.flBottomContainer,
                fragment, "VideoFxPanelFragment"
            )
        }
        return true
    }

    /**
     * Two paths roll back video effects, but only the first returns true.
     */
    override fun handleUndoSnapshot(snapshot: UndoEntry): Boolean {
        val type: UndoType = snapshot.info.type
        val record = snapshot.record
        // A timeline-change record whose type is one of the six Fx types rolls back, refreshes the
        // timeline and returns true. Other types fall through to the flag check.
        if (record.isTimelineChange) {
            when (type) {
                UndoType.VideoFxAdd, UndoType.VideoFxReplaced,
                UndoType.VideoFxMoved,
                UndoType.VideoFxTrimmed, UndoType.VideoFxDeleted,
                UndoType.VideoFxAdjust -> {
                    trackView.rollbackVfx(snapshot)
                    run {
                        val curProject = StreamingProjectManager.currentProject
                        // refreshTimeline gets -1L, the project's timeline and 0. Nothing is
                        // refreshed when there is no current project.
                        curProject?.let { TimelineUtils.refreshTimeline(-1L, it.timeline, 0) }
                    }
                    return true
                }

                else -> {}
            }
        }
        // flags.get defaults to false for a missing index. A record with the VideoFx flag set, for
        // example a timeline change of a non-Fx type, also rolls back and refreshes, yet returns
        // false.
        if (record.flags.get(UndoMediaType.VideoFx.ordinal, false)) {
            trackView.rollbackVfx(snapshot)
            run {
                val curProject = StreamingProjectManager.currentProject
                curProject?.let { TimelineUtils.refreshTimeline(-1L, it.timeline, 0) }
            }
            return false
        }
        return false
    }
}
