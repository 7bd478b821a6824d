/*
 * Builds a new RotationSnapHelper around the frame page's liveWindow each time it is invoked, for
 * deferred creation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.RotationSnapHelper

class SubtitleShotViewFactory(private val videoClipFramePage: VideoClipFrame) : () -> RotationSnapHelper {

    override fun invoke(): RotationSnapHelper {
        return RotationSnapHelper(videoClipFramePage.liveWindow)
    }
}
