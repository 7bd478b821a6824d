package com.synerix.android.mvmaker.mveditor.edit.controller

import app.history.UndoEntry
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/**
 * The live window controller's hold on the tracks (DeferredTaskRunnable): after full screen the
 * tracks and the preview frame are drawn again; after an export the project goes back to the
 * undo history's current step, which the export page may have changed (watermark, pro features).
 */
class LiveWindowUndoHelper(private val controller: LiveWindowViewController) {

    /** Redraws ruler, sliders and thumbnails and seeks the preview again. */
    fun refresh() {
        controller.trackContainer.refreshTimeline()
    }

    /** Rolls the tracks back to [entry] and keeps the timeline at least as long as its snapshot. */
    fun restore(entry: UndoEntry) {
        val durationMs = entry.info.snapshot.durationMs
        controller.trackContainer.rollbackVideo(entry)
        StreamingProjectManager.currentProject?.ensureTimelineDuration(durationMs, "restore_project_after_export")
    }
}
