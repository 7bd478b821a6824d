package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import app.databinding.AdjustRulerBinding
import app.databinding.FragmentTransformOpacityBinding
import app.databinding.FragmentTransformRotationBinding
import app.databinding.TransformPanelBinding

// The transform panels' views under the names their handlers read.

/** The rotation panel's value text (tvValue). */
internal val FragmentTransformRotationBinding.mValueText get() = tvValue

/** The opacity panel's value text (tvValue). */
internal val FragmentTransformOpacityBinding.titleText get() = tvValue

/** The opacity panel's ruler (wheelView). */
internal val FragmentTransformOpacityBinding.rulerView get() = wheelView

/** The size panel's value text (titleText). */
internal val AdjustRulerBinding.textView get() = titleText

/** The size panel's ruler (rulerView). */
internal val AdjustRulerBinding.adjustRulerView get() = rulerView

/** The transform panel's clip track (trackLayout). */
internal val TransformPanelBinding.trackContainer get() = trackLayout

/** The opacity panel's view model, shared with the parent container. */
internal fun TransformOpacityFragment.getViewModel(): TransformViewModel = parentViewModel

/** The transform was changed by hand: tells the panel and the clip (reset emits the new transform). */
internal fun TransformViewModel.onTransformChanged() = reset()

/** A keyframe's turn about the screen axis (rotationZ). */
internal var com.synerix.android.media.editorbase.base.KeyframeInfo.rotation: Float
    get() = rotationZ
    set(value) {
        rotationZ = value
    }

/** The keyframe the track's cursor sits on (getSelectedKeyframe), null if none. */
internal val TransformTrackLayout.selectedKeyframe: com.synerix.android.media.editorbase.base.KeyframeInfo?
    get() = getSelectedKeyframe()

/** Writes one keyframe onto a caption fx (applyCaptionKeyframe). */
internal fun com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.applyKeyframe(
    fx: com.meicam.sdk.NvsFx,
    keyframe: com.synerix.android.media.editorbase.base.KeyframeInfo
) = applyCaptionKeyframe(fx, keyframe)

/** Drops every transform keyframe of a caption fx (removeCaptionKeyframes). */
internal fun com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.removeAllKeyframes(fx: com.meicam.sdk.NvsFx?) =
    removeCaptionKeyframes(fx)

/** Drops a caption fx's keyframes at one time (removeCaptionKeyframesAtTime). */
internal fun com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.clearKeyframesAt(
    fx: com.meicam.sdk.NvsFx,
    timeUs: Long
) = removeCaptionKeyframesAtTime(fx, timeUs)

/** The clip's 3D turn read from its transform fx at a timeline time (readTransform2DInfo). */
internal fun com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.getTransform2DInfo(
    fx: com.meicam.sdk.NvsVideoFx,
    timeUs: Long
) = readTransform2DInfo(fx, timeUs)

/** Where the clip starts on the timeline, in microseconds. */
internal fun com.synerix.android.media.editorbase.meishe.MediaEditProject.getClipStartTime(
    clipInfo: com.synerix.android.media.editorbase.base.MediaInfo
): Long = clipInfo.inPointMs * 1000L

/** Shows or hides the position panel's view (Show/HidePanelClickHandler). */
internal fun TransformPositionFragment.setPanelVisible(visible: Boolean) {
    view?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/** The size panel's input filter for the typed scale (sizeHelper). */
internal val TransformSizeFragment.horizonValueListener get() = sizeHelper

/** Lays the track's time ruler out for the project's length in ms (setDurationMs). */
internal fun com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView.setupTimeline(durationMs: Long) {
    setDurationMs(durationMs)
}

/** Picks the frames for the thumbnail range again and redraws the visible slots. */
internal fun TrackRangeThumbnailView.rebuildThumbnails() {
    loadFrames()
    updateVisibleRange()
}

/** A caption's turn about the screen axis (rotationZ). */
internal var com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo.rotateZ: Float
    get() = rotationZ
    set(value) {
        rotationZ = value
    }

/** Shows the clip's range, thumbnails and keyframes on the track (bindTransform). */
internal fun TransformTrackLayout.bindData(track: TransformWrapper) = bindTransform(track)

/** Sets who is told of the track's scrolls and touches (onSeekListener). */
internal fun TransformTrackLayout.setOnSeekListener(listener: listener.OnSeekListener?) {
    onSeekListener = listener
}
