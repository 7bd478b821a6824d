/*
 * When the preview reports ready, sets up the template live window and the timer widgets from the
 * current streaming project, then registers the controller's observers. A false value does
 * nothing. With no current project both project blocks are skipped, but the start timer and
 * observer registration still run.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import app.util.CommonUtils

class PreviewReadyHandler (private val controller: TemplateEditViewController) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        if (ready) {
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("TemplateEditViewController", "method->previewVideo ")
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("TemplateEditViewController", "method->previewVideo ")
                }
            }
            StreamingProjectManager.currentProject?.let { project ->
                controller.binding.templateLiveWindow.setFillMode(1)
                // The background colour is passed to the window as separate red, green and blue
                // parts of the parsed colour.
                val color = EffectMaskUtils.parseColor("#222222")
                controller.binding.templateLiveWindow.setBackgroundColor(color.r, color.g, color.b)
                controller.binding.templateLiveWindow.attachTimeline(project.timeline)
                // Playback starts from the project's saved play position.
                controller.binding.templateLiveWindow.startPlayback(project.playPositionMs, false)
            }
            if (CommonUtils.isLevelEnabled(4)) {
                Log.i("TemplateEditViewController", "method->initView ")
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("TemplateEditViewController", "method->initView ")
                }
            }
            StreamingProjectManager.currentProject?.let { project ->
                val durationMs = project.timeline.duration / 1000
                controller.setDurationText(durationMs, controller.binding.tvEndTimer)
                // Timeline duration is in microseconds, so dividing by 1000 gives milliseconds for
                // the end timer and the seek bar range. For example, 15,000,000 becomes 15000.
                controller.binding.seekBar.setMax(durationMs.toInt())
            }
            controller.setDurationText(0L, controller.binding.tvStartTimer)
            // Observers are registered only after the live window and timers are set.
            controller.registerObservers()
        }
    }
}
