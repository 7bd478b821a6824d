package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.AudioInfo
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.media.editorbase.base.VideoAnimationInfo

// More names the pip controller calls, handed on to the members that do the job.

/** The binding of the timeline area that holds the "add music" hint. */
val PipEffectViewController.editBinding: app.databinding.TimelineTrackBinding
    get() = ctaBinding

/** Copies this filter data into [target]. */
fun FilterData.copyTo(target: FilterData) = copyInto(target)

/** A copy of the clip's in / out / loop animation. */
fun VideoAnimationInfo.duplicate(): VideoAnimationInfo = copy()

/** The turn about the X axis (degrees; 180 shows the clip flipped), as the transform panel takes it. */
val Transform2DInfo.flipX: Float
    get() = rotationX

/** The turn about the Y axis (degrees). */
val Transform2DInfo.flipY: Float
    get() = rotationY

/** The audio's kind code (AudioInfo.type; 6 = extracted from a video). */
var AudioInfo.audioType: Int
    get() = type
    set(value) = setAudioType(value)

/** The selected pip clip is selected again (its range slider and menu follow it), without scrolling. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.restoreSelection() {
    val mediaInfo = getCurSelectedView()?.getTag(com.vidma.editor.R.id.tag_media)
        as? com.synerix.android.media.editorbase.base.MediaInfo ?: return
    performClickOnClip(mediaInfo, isScrolling = false)
}

/** lazy KeyframeController of the pip controller, built from it, its draw rect and the edit screen's binding. */
class KeyframeControllerInitializer(private val pipController: PipEffectViewController) :
    () -> app.analytics.KeyframeController {
    override fun invoke(): app.analytics.KeyframeController =
        app.analytics.KeyframeController(pipController, pipController.drawComponent, pipController.binding)
}
