/*
 * Toggles preview playback on the template video trim screen. A playing timeline is paused;
 * otherwise only the selected window of the clip plays in the template live window.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment

class PlayTrimRangeClickListener(
    private val fragment: TemplateVideoTrimFragment,
    private val controller: TemplateEditViewController
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (StreamingContextController.isPlaying()) {
            StreamingContextController.pauseTimeline()
        } else {
            val clip = fragment.mediaInfo
            val inPointMs = clip?.inPointMs ?: 0L
            // Start in µs is the in point plus the scroll offset, e.g. 1000 ms + 500 ms gives
            // 1,500,000. A missing clip counts as in point 0.
            val playStartUs = (inPointMs + fragment.getScrollTimeMs()) * 1000
            val playEndUs = playStartUs + fragment.visibleDurationMs * 1000
            controller.templateViewModel.seekToRange(
                playStartUs,
                playEndUs,
                controller.binding.templateLiveWindow,
                false
            )
        }
    }
}
