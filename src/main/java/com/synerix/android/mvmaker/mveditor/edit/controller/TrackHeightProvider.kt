/*
 * Returns the track_height dimension in whole pixels, rounded up. For example, 47.25 px becomes
 * 48, where toInt alone would give 47.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.vidma.editor.R
import kotlin.math.ceil

class TrackHeightProvider(private val controller: CaptionEffectViewController) :
    () -> Int {
    override fun invoke(): Int {
        return ceil(controller.activity2.resources.getDimension(R.dimen.track_height)).toInt()
    }
}
