/*
 * Writes one time string into the Bundle it is given under "time" and returns Unit.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class TimeEventParams(private val timeText: String) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).putString("time", timeText)
        return Unit
    }
}
