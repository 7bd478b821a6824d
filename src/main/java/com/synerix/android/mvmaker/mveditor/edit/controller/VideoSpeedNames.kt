package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import android.view.View
import app.databinding.VideoEditBinding
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoAnimationInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2

// The names the main-track speed panel (VideoSpeedController) calls, handed on to the members
// that do the job.

/** The basic speed change event: the clip's new speed under "time". */
typealias VideoSpeedBasicEventLambda = SpeedEventLogger

/** The curve speed change event: the number of curve points under "time". */
class VideoSpeedCurveEventLambda(private val pointCount: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("time", pointCount.toString())
    }
}

/** The captions follow clips whose times changed (speed): the project's captions are laid out again. */
fun EditActivity.notifyCaptionChanged() {
    StreamingProjectManager.currentProject?.notifyCaptionChanged()
}

/** The preview the main-track controller limits to a clip's range (the edit screen's binding). */
val ClipEditController.previewController: VideoEditBinding
    get() = editBinding

/** The view the main-track controller posts its deferred work on. */
fun ClipEditController.hostView(): View = editBinding.root

/** A tool panel opened over the clip: the draw rect is taken from the preview ([applyDrawState]). */
fun BaseCaptionController.applyDrawRect(drawComponent: DrawRectHandler2, isSelected: Boolean) =
    applyDrawState(drawComponent, isSelected)

/** [mediaInfo]'s clip is drawn again on the main track; with [select] it is selected too. */
fun ClipEditController.refreshClipDisplay(mediaInfo: MediaInfo, select: Boolean) = refreshVideoClip(mediaInfo, select)

/** The in and out animations are fitted into the clip's new length (fitToDuration). */
fun VideoAnimationInfo.adjustDuration(newDurationUs: Long, originDurationUs: Long) =
    fitToDuration(newDurationUs, originDurationUs)
