/*
 * Passes a chosen ratio to the fragment's crop callback and returns true, or returns false without
 * passing it on while ratioChangeEnabled is off.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.synerix.android.media.editorbase.extradata.RatioInfo

class RatioSelectedListener(
    private val fragment: CropFragment
) : (RatioInfo) -> Boolean {
    override fun invoke(ratioInfo: RatioInfo): Boolean {
        return if (!fragment.ratioChangeEnabled) {
            false
        } else {
            fragment.cropProject?.onRatioSelected(ratioInfo)
            true
        }
    }
}
