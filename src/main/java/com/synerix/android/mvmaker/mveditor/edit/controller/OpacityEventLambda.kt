/*
 * Fills an event bundle with "is_first" as yes or no from App.debugEnabled, and the opacity as
 * text, which reads "null" when no value was given.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class OpacityEventLambda(
    private val currentIntensity: Float?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("opacity", "$currentIntensity")
    }
}
