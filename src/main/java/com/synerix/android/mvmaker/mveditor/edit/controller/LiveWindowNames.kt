package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import android.os.Handler
import android.os.Looper

// The live window controller's observers and listeners under the names it builds them by.
/** Vip state: a pro user exports without the pro label and watermark. */
typealias VipStatusObserver = ExportProStateHandler
/** Purchase state: the same swap after a purchase. */
typealias IapStatusObserver = ExportSuccessLambda
/** Undo state: pro or plain export button for the project's current snapshot. */
typealias UndoStateObserver = ExportButtonVisibilityLambda
/** The full-screen seek bar (kind 0: seeks the project, shows the time). */
typealias SeekListener = PreviewSeekListener

/** Hands the live window controller to the template export dialog (it reads it as owner). */
class ControllerHolder(@JvmField val owner: LiveWindowViewController)

/** Analytics parameters of the export tap: the project type under "type". */
class ExportTypeLogger(private val projectType: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", projectType)
    }
}

/** Builds the controller's main-thread handler for delayed hides (made on first use). */
class ToastObserver(private val owner: LiveWindowViewController) : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

/** The crop region's corner values (null when the clip is not cropped). */
fun com.synerix.android.media.editorbase.base.Transform2DInfo.cropValues(): FloatArray? = getCropPoints()

/** A cover of the user's own (its image file exists), as the template export dialog marks it. */
fun com.synerix.android.media.editorbase.base.CoverInfo.isCustom(): Boolean = isPathValid()

/** The index of the main-track clip selected on the edit screen's track (null when none is). */
fun com.synerix.android.media.editorbase.meishe.MediaEditProject.selectedClipIndex(
    activity: com.synerix.android.mvmaker.mveditor.edit.EditActivity
): Int? = activity.binding.timeLineContainer.childrenBinding.trackScrollView.childrenBinding.trackContainer
    .getCurVideoClipPairInfo()?.first

/** Scrolls the track so the playhead stands at the start of main-track clip [index]. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.scrollToClip(index: Int, smooth: Boolean) {
    val clip = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject
        ?.mediaInfos?.getOrNull(index) ?: return
    scrollToTargetPosition(clip.inPointMs, smooth)
}

/** The project type the canvas panel is opened with ("old_proj" / "new_proj", as for export). */
fun LiveWindowViewController.undoSnapshotHandler(): String =
    if (editViewModel().isOldProject) "old_proj" else "new_proj"

/** After the canvas panel is confirmed: the track shows the clip it was opened for. */
class CanvasApplyCallback(
    private val owner: LiveWindowViewController,
    private val clip: com.synerix.android.media.editorbase.base.MediaInfo
) : () -> Unit {
    override fun invoke() {
        val index = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject
            ?.mediaInfos?.indexOf(clip) ?: -1
        if (index >= 0) {
            owner.trackContainer.scrollToClip(index, false)
        }
    }
}

/** The canvas panel could not open (the clip is no longer in the project): logged. */
class CanvasCloseCallback(private val owner: LiveWindowViewController) : () -> Unit {
    override fun invoke() {
        android.util.Log.w("LiveWindowViewController", "canvas panel: clip not in the project")
    }
}

/**
 * The GIF export sheet's show/dismiss callback (kind 0: the live window controller's sheet): shown
 * pauses the preview; dismissed stops it and drops the sheet's preview range, so play covers the
 * timeline again.
 */
class GifDismissListener(
    private val kind: Int,
    private val owner: LiveWindowViewController,
    private val dialog: com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment
) : com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback {
    override fun onConfirm() {
        com.synerix.android.media.editorbase.meishe.StreamingContextController.pauseTimeline()
    }

    override fun onDismiss() {
        com.synerix.android.media.editorbase.meishe.StreamingContextController.stopSync()
        owner.editViewModel().playbackState.reset()
    }
}

/** After the cover editor: the current project's timeline goes back on the live window. */
fun LiveWindowViewController.refresh() {
    val project = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject ?: return
    editBinding.liveWindow.attachTimeline(project.timeline())
}

/**
 * Before the crop screen opens over [clip]: the draw rect stops being the preview's (enabled =
 * false; CropListener lays the clip's frame out again when the crop screen closes).
 */
fun LiveWindowViewController.handleUndoSnapshotClip(
    clip: com.synerix.android.media.editorbase.base.MediaInfo,
    enabled: Boolean
) {
    setDrawComponentEnabled(drawComponent, enabled)
}

/** delayedHide under the history list's name for it (restarts the 2 s countdown). */
fun LiveWindowViewController.scheduleDelayedHide() = delayedHide()
