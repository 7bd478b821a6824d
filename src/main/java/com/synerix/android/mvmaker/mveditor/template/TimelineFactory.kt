package com.synerix.android.mvmaker.mveditor.template

import com.meicam.sdk.NvsTimeline
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/**
 * TemplateEditViewController.lazyTimeline: the timeline of the project being edited, taken on
 * first access (null while no project is current).
 */
class TimelineFactory(private val controller: TemplateEditViewController) : () -> NvsTimeline? {
    override fun invoke(): NvsTimeline? = StreamingProjectManager.currentProject?.getTimeline()
}
