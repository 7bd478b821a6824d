/*
 * Writes the ad value threshold and the accumulated ad value total into the Bundle it is given,
 * converting both from Float to Double, and returns Unit.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class AdThresholdEventParams(
    private val adValueThreshold: Float,
    private val adValueAccumulated: Float
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            it.putDouble("threshold", adValueThreshold.toDouble())
            it.putDouble("value_total", adValueAccumulated.toDouble())
        }
        // The Unit result has no meaning, because the only effect is the change to the caller's
        // Bundle.
        return Unit
    }
}
