/*
 * Computes the dp_2 dimension in pixels from the activity's resources, rounding up with ceil
 * before converting to Int.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.vidma.editor.R

class GetDimenPixels(private val fragment: VideoFxBottomPanelFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return Math.ceil(fragment.requireActivity().resources.getDimension(R.dimen.dp_2).toDouble())
            .toFloat().toInt()
    }
}
