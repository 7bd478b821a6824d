/*
 * Fills an event Bundle with entrance "result" and the given size as num.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class ResultEntranceEventLambda(private val size: Int) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        val params = p0 as Bundle
        params.putString("entrance", "result")
        params.putInt("num", size)
        return Unit
    }
}
