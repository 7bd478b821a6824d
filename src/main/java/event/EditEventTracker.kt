package event

import com.google.common.base.m_2

/** Analytics of the editor's timeline edits. */
object EditEventTracker {
    /** A clip of the video track was added, removed or replaced. */
    @JvmStatic
    fun trackVideoEdit() {
        m_2.j0("ve_2_1_video_edit")
    }
}
