/*
 * Observer that switches ratio changes and the template crop fragment's rulerView on or off
 * together from a Boolean.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import core.UnitValue
import functions.Block1

class TemplateCropEnabledObserver(private val fragment: TemplateCropFragment) : Block1 {
    override fun invoke(it: Any?): UnitValue {
        val value = it as Boolean
        // Inverted: true disables both.
        val cropChangeEnabled = !value
        fragment.ratioChangeEnabled = cropChangeEnabled
        fragment.binding.rulerView.isEnabled = cropChangeEnabled
        return UnitValue.INSTANCE
    }
}
