/*
 * Supplies the track row height in pixels by rounding the track_height dimension up to a whole
 * pixel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil

class TrackHeightLambda(private val trackView: VideoFxTrackView) : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int =
        ceil(trackView.resources.getDimension(R.dimen.track_height)).toInt()
}
