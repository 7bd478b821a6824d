/*
 * Copies the details of one ad revenue event from the wrapper, along with the running accumulated
 * total, into the Bundle it is given.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import app.ads3.AdValueWrapper

class AdValueEventParams(
    private val adValueWrapper: AdValueWrapper,
    private val adValueAccumulated: Float
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            // Both the value and the total are widened from Float to Double, so a reader must use
            // getDouble rather than getFloat.
            it.putDouble("value", adValueWrapper.adValue.toDouble())
            it.putString("currency", adValueWrapper.currency)
            it.putString("precisionType", adValueWrapper.preciseType)
            it.putString("unit_id", adValueWrapper.adUnitId)
            it.putString("adNetwork", adValueWrapper.adNetwork)
            it.putDouble("value_total", adValueAccumulated.toDouble())
            it.putString("platform", adValueWrapper.adPlatform)
        }
        return Unit
    }
}
