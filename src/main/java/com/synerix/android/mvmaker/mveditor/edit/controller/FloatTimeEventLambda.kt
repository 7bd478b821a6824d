/*
 * Fills an event bundle with an is_first flag taken from App.debugEnabled and the captured float
 * time written as seconds text.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

internal class FloatTimeEventLambda(
    private val time: Float,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        val debugYes =  if (App.debugEnabled) {
            "yes"
        } else {
            "no"
        }
        bundle.putString("is_first", debugYes)

        val timeStr = time
        // Appends an s to the float's default text, so 1.5f becomes "1.5s" and 2f becomes "2.0s".
        val formatted = "${timeStr}s"
        bundle.putString("time", formatted)
    }
}
