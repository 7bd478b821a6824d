/*
 * Returns the platform's scaled touch slop in pixels for the track layout's context, read from
 * ViewConfiguration on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.view.ViewConfiguration

class TouchSlopProvider(private val trackLayout: BaseTimelineTrackLayout) : () -> Int {
    override operator fun invoke(): Int = ViewConfiguration.get(trackLayout.context).scaledTouchSlop
}
