/*
 * Returns the track container from the fragment's binding, read each time it is invoked rather
 * than stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer

class TrimTrackViewGetter(private val fragment: TemplateVideoTrimFragment) : Function0<VideoTrimTrackContainer> {
    override fun invoke(): VideoTrimTrackContainer {
        return fragment.binding.trackContainer
    }
}
