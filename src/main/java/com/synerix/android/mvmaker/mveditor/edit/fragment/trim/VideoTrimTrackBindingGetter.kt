/*
 * Reaches the trim track view nested in the fragment's track container. It takes the container
 * from the fragment's trackContainer value, casts it and returns the view from the container's
 * child binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView

class VideoTrimTrackBindingGetter(private val fragment: TemplateVideoTrimFragment) : Function0<VideoTrimTrackView> {
    override fun invoke(): VideoTrimTrackView {
        // The cast throws if the value is not a VideoTrimTrackContainer.
        return (fragment.trackContainer.value as VideoTrimTrackContainer).childrenBinding.trimTrackView
    }
}
