package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Context
import app.animation.AnimationPanel
import app.edit.mask.MaskController
import com.meicam.sdk.NvsVideoClip
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformController
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView

// The names the pip controller (PipEffectViewController) calls, handed on to the members and
// classes that do the job.

/** Split failed (a half would be too short): the toast. */
typealias PipSplitCallback = ClipTooShortToast

/** Split done: both halves are drawn, recorded and saved for undo. */
typealias PipSplitFinishCallback = PipSplitAction

/** The blending dialog's callback for one pip clip. */
typealias PipBlendingCallback = PipEditController

/** Splits the pip clip [info] at [timelinePosUs]; [onFailure] when a half would be too short, else [onSplit] with both halves. */
fun MediaEditProject.splitPipClip(
    timelinePosUs: Long,
    info: MediaInfo,
    onFailure: () -> Unit,
    onSplit: (MediaInfo, MediaInfo) -> Unit,
) = splitPip(timelinePosUs, info, onFailure, onSplit)

/** The sticker is a paid resource. */
var MediaInfo.vipSticker: Boolean
    get() = isVipSticker
    set(value) {
        isVipSticker = value
    }

/** The main-track clip under the playhead (null without one). */
fun MediaEditProject.currentVideoIndex(context: Context): Int? = findCurrentClipIndex(context)

/** The playhead in ms. */
fun MediaEditProject.positionMs(): Long = getTimelinePositionMs()

/** Puts [clips] on the main track next to clip [index] (after it when [insertAfter]); gives the first new clip's index. */
fun MediaEditProject.insertVideoClips(context: Context, index: Int, clips: List<MediaInfo>, insertAfter: Boolean): Int =
    insertClips(context, index, clips, insertAfter, false)

/** A pip clip moved to the main track at [index]: its view goes in, the track is laid out and the move recorded. */
fun TrackView.addVideoClipView(index: Int, info: MediaInfo) = moveClipFromPip(index, info)

/** The pip clip's keyframe marks follow [info] after an undo. */
fun TrackView.refreshVideoClipKeyframes(info: MediaInfo) = updatePipKeyframes(info)

/** A pip clip moved to the main track: once the main track is laid out again, its new clip is selected. */
class MainTrackInsertTask(private val controller: PipEffectViewController, private val index: Int) : () -> Unit {
    override fun invoke() {
        controller.trackContainer.selectClip(index, false, true, false)
    }
}

/** After a sticker was added or replaced: the sticker's clip is selected on the pip track, then [after] runs. */
class PipStickerRunnable(
    private val controller: PipEffectViewController,
    private val info: MediaInfo,
    private val after: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        controller.pipTrackContainer.performClickOnClip(info, true, true, true)
        after()
    }
}

/** The chroma-key dialog closed: unless the key stays picked, the pip clip is selected again. */
class ChromaKeyCallback(private val controller: PipEffectViewController, private val info: MediaInfo) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (!selected) {
            controller.pipTrackContainer.performClickOnClip(info, true, true, true)
        }
    }
}

/** The mask dialog is shown: the preview goes to the pip clip. */
class MaskApplyCallback(private val controller: PipEffectViewController, private val info: MediaInfo) : functions.Block0 {
    override fun invoke(): Any {
        controller.seekToClip(info, false)
        return Unit
    }
}

/** The mask dialog closed: the pip clip is selected again. */
class MaskDismissCallback(private val controller: PipEffectViewController, private val info: MediaInfo) : functions.Block0 {
    override fun invoke(): Any {
        controller.pipTrackContainer.performClickOnClip(info, true, true, true)
        return Unit
    }
}

/** Matting of the clip being replaced was stopped: the matting button follows. */
class PipMattingCallback(private val controller: PipEffectViewController) : functions.Block0 {
    override fun invoke(): Any {
        matting.MattingHelper.updateMattingState(controller.binding, false)
        return Unit
    }
}

/** Image matting confirmed: the matting button shows the clip's matting. */
class MattingRemoveCallback(private val controller: PipEffectViewController) : () -> Unit {
    override fun invoke() {
        val info = controller.pipTrackContainer.getSelectedPipClipInfo()
        matting.MattingHelper.updateMattingState(controller.binding, info?.hasMattingFlag(true) == true)
    }
}

/** Image matting dismissed: the pip clip is selected again. */
class MattingCancelCallback(private val controller: PipEffectViewController, private val info: MediaInfo) : () -> Unit {
    override fun invoke() {
        controller.pipTrackContainer.performClickOnClip(info, true, true, true)
    }
}

/** The mask dialog for [info] (showMaskDialog). */
fun MaskController.show(
    showFlag: Boolean,
    info: MediaInfo,
    viewModel: com.synerix.android.mvmaker.mveditor.edit.EditViewModel,
    keyframeController: app.analytics.KeyframeController,
    onShown: functions.Block0,
    onDismissed: functions.Block0,
) = showMaskDialog(showFlag, info, viewModel, keyframeController, onShown, onDismissed)

/** The animation panel for [info] (showAnimation). */
fun AnimationPanel.show(info: MediaInfo, type: String, listener: PipAnimationListener) = showAnimation(info, type, listener)

/** The transform panel (showTransformContainer). */
fun TransformController.show() = showTransformContainer()

/** The undo step's recorded data (ids of the clips it touched). */
fun app.history.ActionInfo.payload(): Any? = getDescribeData()

/** [info]'s crop (its transform's region) is put on the engine clip. */
fun MediaEditProject.applyCrop(info: MediaInfo, clip: NvsVideoClip, notifyChanged: Boolean) =
    notifyTransform2DInfo(info, clip, notifyChanged)

/** [info]'s transform, as updateClipTransform takes it. */
fun MediaEditProject.clipTransformOf(info: MediaInfo) = info.transform2DInfo

/** [info]'s transform ([transform] is its own) is put on its engine clip again. */
@Suppress("UNUSED_PARAMETER")
fun MediaEditProject.updateClipTransform(
    info: MediaInfo,
    transform: com.synerix.android.media.editorbase.base.Transform2DInfo,
    notifyChanged: Boolean,
    refresh: Boolean,
) = updateClipTransform(info, notifyChanged)

/** [info]'s transform is put on its engine clip. */
fun MediaEditProject.applyClipTransform2D(info: MediaInfo, clip: NvsVideoClip) = applyTransform2D(info, clip)

/** [info]'s transform is put on its engine clip (found by info). */
@Suppress("UNUSED_PARAMETER")
fun MediaEditProject.applyTransform2D(info: MediaInfo, notifyChanged: Boolean) {
    val clip = findClipForInfo(info) ?: return
    applyTransform2D(info, clip)
}

/** [info]'s filters of [filterType] (null: all, with its matting) are put on its engine clip again. */
fun MediaEditProject.applyMatting(info: MediaInfo, filterType: String?) = applyEffect(info, true, filterType)

/** The pip controller's observation of the picked pip actions (AlbumViewModel.selection) as a launch block. */
@Suppress("UNUSED_PARAMETER")
fun PipClipsObserveJob(controller: PipEffectViewController, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    controller.viewModel.selection.collect(PipEventCollector(controller, 1))
}

/** The pip controller's observation of the editor's add events (while resumed) as a launch block. */
@Suppress("UNUSED_PARAMETER")
fun PipStateObserveJob(controller: PipEffectViewController, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    controller.runWhenResumed()
}

/** The transform's scale values as the crop panel reads them: [scale, scaleY, scaleX]. */
val com.synerix.android.media.editorbase.base.Transform2DInfo.matrixValues: FloatArray
    get() = floatArrayOf(scale, scaleY, scaleX)

/** The horizontal scale, whose sign mirrors the clip. */
var com.synerix.android.media.editorbase.base.Transform2DInfo.scaleValue: Float
    get() = scaleX
    set(value) {
        scaleX = value
    }

/** Data kept in the old format keeps its scale as stored (oldDataFlag). */
fun com.synerix.android.media.editorbase.base.Transform2DInfo.isScaleLocked(): Boolean = oldDataFlag
