/*
 * Returns the track view's parent cast to TimelineTrackScrollView; the cast throws if the parent
 * is null or another type.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView

class TrackScrollViewProvider(private val adjuster: TrackLayoutAdjuster) : () -> TimelineTrackScrollView {
    override fun invoke(): TimelineTrackScrollView {
        return adjuster.trackView.parent as TimelineTrackScrollView
    }
}
