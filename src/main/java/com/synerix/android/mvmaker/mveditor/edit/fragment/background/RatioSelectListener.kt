/*
 * Turns a grid pick into a call on the fragment's ratioCallback.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.media.editorbase.extradata.RatioInfo
import functions.Block1

class RatioSelectListener(private val fragment: FrameFormatFragment) : Block1 {
    override fun invoke(picked: Any?): Any {
        // Anything other than a non-null RatioInfo makes this cast throw.
        val info = picked as RatioInfo
        fragment.ratioCallback?.onRatioSelected(info)
        // Returns true even when no callback is set.
        return true
    }
}
