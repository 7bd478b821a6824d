/*
 * Fills a Bundle with "is_first" from App.debugEnabled and "time" from the IntRef, whose element
 * is read when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class TimeEventLogger(
    private val time: kotlin.jvm.internal.Ref.IntRef
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("time", time.element.toString())
    }

}
