package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.meicam.sdk.NvsVideoClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer

// The names the pip speed panel (PipSpeedCallback) calls, handed on to the members that do the job.

/** The clip takes [info]'s speed, and [info]'s times follow the engine clip's new ones. */
fun MediaEditProject.updateClipTimes(info: MediaInfo, clip: NvsVideoClip, notifyChanged: Boolean): Boolean =
    applySpeedAndSyncPoints(info, clip, notifyChanged)

/** The draw rect the pip tool panels take from the preview. */
val PipEffectViewController.currentPanel: DrawRectHandler2
    get() = drawComponent

/** A tool panel opened over the pip clip ([open] false: the draw rect is taken, nothing selected) or closed. */
fun PipEffectViewController.togglePanel(panel: DrawRectHandler2, open: Boolean) =
    setDrawComponentEnabled(panel, open)

/** [mediaInfo]'s pip clip is drawn again; with [select] it is selected once more. */
fun PipEffectViewController.selectClip(mediaInfo: MediaInfo, select: Boolean) = refreshSelectedClip(mediaInfo, select)

/** The export button, which stays off while the speed panel is open. */
val PipEffectViewController.actionButton: View
    get() = binding.flExport

/** The view the pip controller posts its deferred clip selections on. */
fun PipEffectViewController.containerView(): View = pipTrackContainer

/** The pip clip views are laid out again ([pixelsPerMs], main track end point). */
fun PipTrackContainer.relayout(pixelsPerMs: Float, endPoint: core.BeatPosition<Float, Long>?) =
    syncClipsWithProject(pixelsPerMs, endPoint)

/** The tracks' extent is measured again after a clip on a track of [type] (8 = pip) changed. */
fun TrackView.notifyClipChanged(type: Int, isRefresh: Boolean): Boolean = notifyTimelineChanged(type, isRefresh)
