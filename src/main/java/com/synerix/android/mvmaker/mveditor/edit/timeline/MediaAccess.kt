/*
 * Each function reads or writes the one model property it names, with no check or conversion, in
 * the getX, setX and isX forms this package calls. The JvmName makes Java see them as static
 * methods of MediaAccessTimeline that take the model as their first argument.
 */
@file:JvmName("MediaAccessTimeline")
package com.synerix.android.mvmaker.mveditor.edit.timeline

// The clip models' properties in the Java call forms this package writes.

fun com.synerix.android.media.editorbase.base.MediaInfo.getDurationMs(): Long = durationMs
/**
 * inPoint and inPointMs are separate properties; neither is worked out from the other here.
 */
fun com.synerix.android.media.editorbase.base.ClipInfo.getInPoint(): Long = inPoint
fun com.synerix.android.media.editorbase.base.ClipInfo.getInPointMs(): Long = inPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getKeyframeList(): ArrayList<com.synerix.android.media.editorbase.base.KeyframeInfo> = keyframeList
fun com.synerix.android.media.editorbase.base.ClipInfo.getMediaSpeed(): Float = mediaSpeed
fun com.synerix.android.media.editorbase.base.ClipInfo.getOutPointMs(): Long = outPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getPipUITrack(): Int = pipUITrack
fun com.synerix.android.media.editorbase.base.ClipInfo.getPlaceholder(): Boolean = placeholder
fun com.synerix.android.media.editorbase.base.MediaInfo.getSize(): Int = size
/**
 * Likewise trimInMs and trimInUs are read apart, so they agree only as far as ClipInfo keeps them
 * in step.
 */
fun com.synerix.android.media.editorbase.base.ClipInfo.getTrimInMs(): Long = trimInMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getTrimInUs(): Long = trimInUs
fun com.synerix.android.media.editorbase.base.ClipInfo.getTrimOutMs(): Long = trimOutMs
/**
 * Declared on BaseInfo, so it serves any model that extends it, not only clips.
 */
fun com.synerix.android.media.editorbase.base.BaseInfo.getUuid(): String = uuid
fun com.synerix.android.media.editorbase.base.ClipInfo.getValidFilePath(): String = validFilePath
fun com.synerix.android.media.editorbase.base.ClipInfo.getVisibleDurationMs(): Long = visibleDurationMs
fun com.synerix.android.media.editorbase.base.ClipInfo.isMissingFile(): Boolean = isMissingFile
fun com.synerix.android.media.editorbase.base.MediaInfo.isPipFromAlbum(): Boolean = isPipFromAlbum
/**
 * No check against the in point or trims is made before assigning.
 */
fun com.synerix.android.media.editorbase.base.ClipInfo.setOutPointMs(value: Long) {
    outPointMs = value
}
/**
 * A null value is handed to the model as it is.
 */
fun com.synerix.android.media.editorbase.base.ClipInfo.setTransitionInfo(value: com.synerix.android.media.editorbase.base.TransitionInfo?) {
    transitionInfo = value
}
fun com.synerix.android.media.editorbase.base.ClipInfo.setTrimInMs(value: Long) {
    trimInMs = value
}
fun com.synerix.android.media.editorbase.base.ClipInfo.setTrimOutMs(value: Long) {
    trimOutMs = value
}
