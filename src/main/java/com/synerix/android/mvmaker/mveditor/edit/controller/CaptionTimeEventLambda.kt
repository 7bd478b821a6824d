/*
 * Fills an event bundle with an is_first flag and the value currently held in a shared reference,
 * read at call time.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App
import kotlin.jvm.internal.Ref

internal class CaptionTimeEventLambda(
    private val time: Ref.ObjectRef<*>,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        // The flag is "yes" only while App.debugEnabled is true, otherwise "no".
        val debugYes =  if (App.debugEnabled) {
            "yes"
        } else {
            "no"
        }
        bundle.putString("is_first", debugYes)
        // A value stored into the reference after construction is the one sent, and a null element
        // is written as the text "null".
        bundle.putString("time", time.element.toString())
    }
}
