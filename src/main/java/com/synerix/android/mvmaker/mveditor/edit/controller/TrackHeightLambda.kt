/*
 * Returns the track_height dimension in pixels rounded up to a whole Int, so 56.3 px becomes 57.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.vidma.editor.R
import kotlin.math.ceil

class TrackHeightLambda(
    private val controller: PipEffectViewController
) : () -> Int {
    override fun invoke(): Int {
        return ceil((controller.editActivity.resources.getDimension(R.dimen.track_height).toDouble())).toInt()

    }
}
