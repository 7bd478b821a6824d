/*
 * Adds is_first and the captured intensity to an event bundle. A null intensity is written as the
 * string "null".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class IntensityEventLogger(
    private val currentIntensity: Float?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val b = bundle
        b.putString("is_first", if (App.debugEnabled) "yes" else "no")
        b.putString("opacity", currentIntensity.toString())
    }
}
