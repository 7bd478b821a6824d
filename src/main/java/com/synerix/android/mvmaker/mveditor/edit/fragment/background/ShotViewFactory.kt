/*
 * Builds a new LiveWindowSnapHelper around the frame page's liveWindow each time it is invoked,
 * for deferred creation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.LiveWindowSnapHelper

class ShotViewFactory(private val videoClipFramePage: VideoClipFrame) : () -> LiveWindowSnapHelper {

    override fun invoke(): LiveWindowSnapHelper {
        return LiveWindowSnapHelper(videoClipFramePage.liveWindow)
    }
}
