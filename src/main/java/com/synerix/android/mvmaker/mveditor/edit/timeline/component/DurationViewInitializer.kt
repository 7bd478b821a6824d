package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import timeutil.TimeFormatter

/**
 * ClipFrameListManager.durationView: the duration label's text before a clip is bound
 * (a zero duration, formatted as the labels are).
 */
object DurationViewInitializer : () -> String {
    override fun invoke(): String = TimeFormatter.formatDuration(0L)
}
