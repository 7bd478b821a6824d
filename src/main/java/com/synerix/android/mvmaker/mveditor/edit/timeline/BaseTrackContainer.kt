package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.view.View

/** A timeline track of clip views (captions, pip, audio), as the timeline names its base. */
typealias BaseTrackContainer = BaseTimelineTrackLayout

/** The selected clip's start time at this scale (ms). */
fun BaseTimelineTrackLayout.getStartTimeMs(msPerPixel: Float, anchor: core.BeatPosition<Float, Long>?): Long =
    timeToX(msPerPixel, anchor)

/** The selected clip's end time at this scale (ms). */
fun BaseTimelineTrackLayout.getEndTimeMs(msPerPixel: Float, anchor: core.BeatPosition<Float, Long>?): Long =
    xToTime(msPerPixel, anchor)

/** Lays the keyframe marks of a clip view out again. */
fun BaseTimelineTrackLayout.updateKeyframes(view: View, keyframes: List<*>?, scale: Float) =
    bindKeyframes(view, ArrayList(keyframes ?: emptyList<Any?>()), scale)
