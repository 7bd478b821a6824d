/*
 * Writes a keyframe clip count into the Bundle it is given as an int under "num".
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class KeyframeCountEventParams(private val keyframeClipCount: kotlin.jvm.internal.Ref.IntRef) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).also {
            // The IntRef is read when invoke runs, so any change to the shared counter after
            // construction shows up here.
            it.putInt("num", keyframeClipCount.element)
        }
        return Unit
    }
}
