/*
 * Writes an is_first flag from App.debugEnabled and the captured float time, with an s suffix,
 * into an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

internal class FloatTimeEventLambda2(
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
        // No rounding is applied: 3f gives "3.0s" and 0.25f gives "0.25s".
        val formatted = "${timeStr}s"
        bundle.putString("time", formatted)
    }
}
