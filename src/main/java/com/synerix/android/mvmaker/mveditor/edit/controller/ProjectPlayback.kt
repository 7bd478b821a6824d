package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * Where play starts (ms): the saved play position, or the start when the playhead stands at (or
 * within a frame of) the end.
 */
fun MediaEditProject.playStartPoint(): Long {
    val position = getPlayPositionMs()
    return if (position >= getDurationMs() - 40) 0L else position
}

/** The timeline's length (ms), for the full-screen seek bar. */
fun MediaEditProject.duration(): Long = getDurationMs()

/** The playhead (ms). */
fun MediaEditProject.currentPosition(): Long = getPlayPositionMs()

/** The main track's clips. */
val MediaEditProject.mediaList: ArrayList<MediaInfo> get() = mediaInfos

/** The track's scale (px per ms), under the name the split handlers read. */
val com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.timelinePixelsPerMs: Float
    get() = getPixelsPerMs()
