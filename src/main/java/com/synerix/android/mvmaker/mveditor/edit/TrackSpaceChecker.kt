package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/** Whether a new whole-video effect fits at the playhead. */
object TrackSpaceChecker {
    /**
     * True when one of the first [trackCount] effect rows has no effect overlapping
     * [startMs, startMs + lengthMs) and that span ends within the project.
     */
    @JvmStatic
    fun canAdd(trackCount: Int, startMs: Long, lengthMs: Long): Boolean {
        val project = StreamingProjectManager.currentProject ?: return false
        val endMs = startMs + lengthMs
        if (startMs < 0L || endMs > project.durationUs / 1000L) return false
        for (track in 1..trackCount) {
            val blocked = project.filterInfos.any {
                it.uiTrack == track && it.uiInPointMs < endMs && it.uiOutPointMs > startMs
            }
            if (!blocked) return true
        }
        return false
    }
}
