package editor

import com.synerix.android.media.editorbase.meishe.MediaEditProject

/** The playhead of the project's timeline, in milliseconds. */
fun MediaEditProject.currentPositionMs(): Long = getTimelinePositionMs()

/** The timeline's length in milliseconds. */
fun MediaEditProject.totalDurationMs(): Long = getDurationMs()

/** Where picked media go on the timeline by default: the playhead, or 0 without a project. */
fun MediaEditProject?.getStartPointMs(): Long = this?.getTimelinePositionMs() ?: 0L
