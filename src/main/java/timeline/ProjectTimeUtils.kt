package timeline

import com.synerix.android.media.editorbase.meishe.MediaEditProject

/** Times of a project's timeline, in milliseconds (0 without a project). */
object ProjectTimeUtils {
    /** The timeline's length. */
    @JvmStatic
    fun getDurationMs(project: MediaEditProject?): Long = project?.getDurationMs() ?: 0L

    /** Where the timeline ends (its length: it starts at 0). */
    @JvmStatic
    fun getEndTimeMs(project: MediaEditProject?): Long = getDurationMs(project)
}
