/*
 * Reacts to a boolean state. On true it hides the pro export label and shows the normal one. If
 * the owner is also resumed, it deletes the watermark from the current project's timeline and
 * seeks that timeline. On false it changes nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import timeline.TimelineUtils

class ExportProStateHandler(
    private val owner: LiveWindowViewController
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) {
            val b = owner.binding
            b.tvProExport.visibility = View.GONE
            b.tvExport.visibility = View.VISIBLE
            // The labels switch even when the owner is not resumed. The watermark is removed only
            // while resumed and only if a current project exists.
            if (owner.isResumed) {
                // Remove the watermark from the current timeline
                StreamingProjectManager.currentProject?.let {
                    val timeline = it.getNvsTimeline()
                    StreamingContextController.ensureStreamingContext()
                    timeline.deleteWatermark()
                    TimelineUtils.seekTimeline(-1L, timeline, 0)
                }
            }
        }
    }
}
