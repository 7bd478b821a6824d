package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.media.editorbase.base.AudioInfo
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VoiceFxInfo
import com.synerix.android.media.editorbase.base.VolumeInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackRangeSlider
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import com.synerix.android.media.editorbase.meishe.audio.WaveData

// The names the audio controller calls, handed on to the members that do the job.

/** The clip views of the audio tracks are laid out again from the project's audio clips. */
fun AudioTrackContainer.refreshClips(pixelsPerMs: Float) = syncWithProject(pixelsPerMs)

/** Adds the view of [frame]'s clip at [startX] px and returns it. */
fun AudioTrackContainer.addClipView(startX: Int, frame: MediaFrame, pixelsPerMs: Float): View =
    addAudioView(startX, frame, pixelsPerMs)

/** Puts the keyframe marks of [keyframes] on [clipView]. */
fun AudioTrackContainer.addKeyframeViews(clipView: View, keyframes: ArrayList<KeyframeInfo>, pixelsPerMs: Float) =
    bindKeyframes(clipView, keyframes, pixelsPerMs)

/** The selected clip view is selected again (its range slider and popup follow it). */
fun AudioTrackContainer.restoreSelection() {
    getCurSelectedView()?.let { selectView(it) }
}

/** The keyframe marks of [mediaInfo]'s audio clip view are drawn again from its keyframes. */
fun TrackView.refreshKeyframeViews(mediaInfo: MediaInfo) {
    val container = binding.llAudioContainer
    val pixelsPerMs = binding.timeLineView.timelinePixelsPerMs
    for (index in 0 until container.childCount) {
        val clipView = container.getChildAt(index)
        val frame = clipView.getTag(R.id.tag_media) as? MediaFrame ?: continue
        if (frame.mediaInfo == mediaInfo) {
            container.bindKeyframes(clipView, mediaInfo.keyframeList, pixelsPerMs)
        }
    }
}

/** The range slider shows [frame]'s clip at [offset] px, [width] px wide, with its wave. */
fun AudioTrackRangeSlider.showClip(frame: MediaFrame, offset: Float, width: Int, wave: WaveData?, pixelsPerMs: Float) =
    bindClip(frame, offset, width, wave, pixelsPerMs)

fun ClipInfo.setAudioTrackIndex(index: Int) {
    audioTrackIndex = index
}

fun ClipInfo.setVolumeInfo(info: VolumeInfo) {
    volumeInfo = info
}

fun ClipInfo.setVoiceFxInfo(info: VoiceFxInfo?) {
    voiceFxInfo = info
}

fun ClipInfo.getAudioBeatList(): ArrayList<Long> = audioBeatList

fun ClipInfo.setAudioBeatList(list: ArrayList<Long>) {
    audioBeatList = list
}

/** "music", "sound", "extract", "voice" or "local". */
fun AudioInfo.typeName(): String = getSourceName()

fun VolumeInfo.fadeIn(): Long = fadeInDurationUs

fun VolumeInfo.fadeOut(): Long = fadeOutDurationUs

/** Puts [info]'s volume, fades and voice effect on its audio clip in the timeline. */
fun MediaEditProject.applyAudioEffect(info: MediaInfo) {
    getAudioClip(info)?.let { clipfx.ClipEffectHelper.applyAudioClip(it, info) }
}

/** Adds [info] to the project's audio clips (rebuildAudio puts it on the timeline). */
fun MediaEditProject.addAudio(info: MediaInfo) {
    audioClips.add(info)
}

/** The main-track clips. */
val MediaEditProject.videoList: ArrayList<MediaInfo>
    get() = mediaInfos

/** The bottom menu's list. */
val app.databinding.VideoEditBinding.menuRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = rvMenu

/** The binding of the timeline area that holds the "add music" hint. */
val AudioEditController.editBinding: app.databinding.TimelineTrackBinding
    get() = ctaBinding

/** The playhead position in ms. */
fun BaseCaptionController.currentTimeMs(): Long = scrollTimeMs

/** The view the controllers post their follow-up steps on. */
fun BaseCaptionController.anchorView(): View = trackView

/** The clip of [mediaInfo] is drawn again and, with [select], selected and scrolled into view. */
fun AudioEditController.highlightMediaInfo(mediaInfo: MediaInfo, select: Boolean) = updateMediaState(mediaInfo, select)

/** The beat marks over the clip's wave. */
val app.databinding.LayoutClipAudioTrackBinding.audioBeatsView: com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView?
    get() = vBeats

/** The beat marks are placed again from [audioClip]'s beat list. */
fun com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView.bindBeats(audioClip: MediaInfo, pixelsPerMs: Float) =
    loadBeats(audioClip, pixelsPerMs)

/** The keyframe menu item: removes the selected keyframe or adds one at the playhead. */
fun app.analytics.KeyframeController.onKeyframeMenu(project: MediaEditProject) = toggleKeyframe(project)

/** A keyframe was (de)selected: the menu's keyframe items follow. */
fun app.analytics.KeyframeController.onKeyframeSelected(keyframeInfo: KeyframeInfo?) = refreshMenuStates(keyframeInfo)

/** The preview window. */
val app.databinding.VideoEditBinding.previewView: com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow
    get() = liveWindow

/** The keyframe selected on the audio range slider, if any. */
fun AudioTrackRangeSlider.getSelectedKeyframeInfo(): KeyframeInfo? = selectedKeyframeInfo

/** [listener] is asked after each timeline scroll. */
fun TrackView.setAudioTrackListener(listener: listener.ScrollCallback) = addScrollCallback(listener)

/** [listener] is told when the video clips changed and when the tracks were rebuilt. */
fun TrackView.setClipSelectListener(listener: ControllerAction) = addClipListener(listener)

/** After a speed change was undone: the clip's view is drawn again from it. */
fun AudioEditController.refreshAudioClip(mediaInfo: MediaInfo) = updateMediaState(mediaInfo, false)

/** The curve's points, "(x,y)" parts joined (SpeedCurveInfo.speed). */
val com.synerix.android.media.editorbase.base.SpeedCurveInfo.curveData: String
    get() = speed

/** Speed panel of an audio clip cancelled: the audio kind ("music", "sound" ...). */
class AudioSpeedCancelEventLogger(private val audioType: String) : (android.os.Bundle) -> Unit {
    override fun invoke(bundle: android.os.Bundle) {
        bundle.putString("type", audioType)
    }
}

/** A constant speed set on an audio clip: the audio kind and the speed. */
class AudioSpeedEventLogger(private val mediaInfo: MediaInfo, private val audioType: String) : (android.os.Bundle) -> Unit {
    override fun invoke(bundle: android.os.Bundle) {
        bundle.putString("type", audioType)
        bundle.putString("speed", mediaInfo.speedInfo.speed.toString())
    }
}

/** A speed curve set on an audio clip: the audio kind and how many points the curve has. */
class AudioCurveSpeedEventLogger(private val audioType: String, private val pointCount: kotlin.jvm.internal.Ref.IntRef) :
    (android.os.Bundle) -> Unit {
    override fun invoke(bundle: android.os.Bundle) {
        bundle.putString("type", audioType)
        bundle.putString("points", pointCount.element.toString())
    }
}

/** The menu's buttons once loaded (empty until the menu was filled). */
val com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter.loadedItems: List<com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean>
    get() = menuItems

/** The floating popup's duplicate, delete and split-or-move buttons. */
val app.databinding.VideoEditBinding.duplicateButton: android.widget.ImageView
    get() = ivPopupDuplicate

val app.databinding.VideoEditBinding.deleteButton: android.widget.ImageView
    get() = ivPopupDelete

val app.databinding.VideoEditBinding.splitButton: android.widget.ImageView
    get() = ivPopupSplitMove

/** Keyframes can be added or edited while the playhead lies on the selected clip. */
fun BaseCaptionController.canEditKeyframe(container: com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout): Boolean =
    isSelectedViewInScroll(container)

/** The audio range slider, which holds the selected keyframe. */
val AudioEditController.keyframeView: AudioTrackRangeSlider
    get() = audioRangeSlider

/** The audio controller's keyframe controller, which also marks the menu's keyframe items. */
val AudioEditController.keyframeMenuHelper: Lazy<app.analytics.KeyframeController>
    get() = keyframeController

/** The keyframe marker of menu [item] (at [index]) follows [keyframeInfo] (null clears it). */
fun app.analytics.KeyframeController.updateKeyframeMenu(
    keyframeInfo: KeyframeInfo?,
    item: com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean,
    index: Int,
    adapter: com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter,
) = app.analytics.KeyframeController.refreshMenuItemState(keyframeInfo, item, index, adapter)

/** The floating popup's buttons follow the selection (see updatePopupButtons). */
fun BaseCaptionController.updateSelectionActions(
    isSelected: Boolean,
    selected: Boolean,
    inViewFrame: Boolean,
    popupSide: com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide?,
    moveEnabled: Boolean,
    canExtend: Boolean,
) = updatePopupButtons(isSelected, selected, inViewFrame, popupSide, moveEnabled, canExtend)

/** A menu button's keyframe state (shown as selected). */
var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.isActive: Boolean
    get() = isSelected
    set(value) { isSelected = value }

/** The 1-based track row of a clip view (layerCount). */
val MediaFrame.trackIndex: Int
    get() = layerCount

val AudioInfo.isVoice: Boolean
    get() = isVoice()

val AudioInfo.isExtract: Boolean
    get() = isExtract()

val AudioInfo.isSourceCategory5: Boolean
    get() = isSourceCategory5()
