/*
 * Observer that switches crop ratio changes and the crop ruler on or off together from a Boolean.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import core.UnitValue
import functions.Block1

class CropEnabledObserver(private val fragment: CropFragment) : Block1 {
    override fun invoke(it: Any?): UnitValue {
        val value = it as Boolean
        // Inverted: true disables both.
        val cropChangeEnabled = !value
        fragment.ratioChangeEnabled = cropChangeEnabled
        fragment.binding.cropRulerView.isEnabled = cropChangeEnabled
        return UnitValue.INSTANCE
    }
}
