package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.media.editorbase.extradata.RatioInfo

class RatioSelectListener(private val fragment: FrameFormatFragment) : (RatioInfo) -> Boolean {
    /**
     * Forwards the choice to ratioCallback if one is set, and always reports it as handled.
     */
    override fun invoke(info: RatioInfo): Boolean {
        fragment.ratioCallback?.onRatioSelected(info)
        return true
    }
}
