/*
 * Writes an is_first flag from App.debugEnabled and the captured time as seconds text into an
 * event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

internal class FloatTimeEventLambda3(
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
        // Same format as the other float lambdas, so 12.5f is sent as "12.5s".
        bundle.putString("time", "${time}s")
    }
}
