package editor

import com.synerix.android.media.editorbase.meishe.MediaEditProject

/** The playhead of the project's timeline, in milliseconds. */
fun MediaEditProject.currentPositionMs(): Long = getTimelinePositionMs()

/** The timeline's length in milliseconds. */
fun MediaEditProject.totalDurationMs(): Long = getDurationMs()
