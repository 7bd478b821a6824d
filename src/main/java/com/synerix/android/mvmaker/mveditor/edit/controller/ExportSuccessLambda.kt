/*
 * On a successful result, swaps the pro export label for the plain export label. If the controller
 * is resumed and a project is loaded, it also deletes the timeline watermark.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import ad.TimelineUtils

class ExportSuccessLambda(private val controller: LiveWindowViewController) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            controller.binding3.tvProExport.visibility = View.GONE
            controller.binding3.tvExport.visibility = View.VISIBLE
            if (controller.isResumed) {
                val streamingProject = StreamingProjectManager.currentProject ?: return
                val timeline = streamingProject.timeline
                val watermarkWidth = WatermarkHelper.watermarkWidth
                // Sync is stopped before the watermark is deleted and the timeline is seeked; a
                // false result changes nothing.
                StreamingContextController.stopSync()
                timeline.deleteWatermark()
                TimelineUtils.seekTimeline(-1L, timeline, 0)
            }
        }
    }
}
