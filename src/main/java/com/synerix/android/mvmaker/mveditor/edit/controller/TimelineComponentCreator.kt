/*
 * Builds a new TimelineClipEditor on the owner's trackView each time it is invoked, reading
 * trackView at call time.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor

class TimelineComponentCreator(
    private val owner: BaseCaptionController,
) : () -> TimelineClipEditor {
    override fun invoke(): TimelineClipEditor {
        return TimelineClipEditor(owner.trackView)
    }
}
