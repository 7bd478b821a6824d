/*
 * Writes "is_first" as yes or no from App.debugEnabled, and the time with an "s" suffix, e.g. 2.5
 * gives "2.5s".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class FirstTimeTimeEventLambda(private val time: Float) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isFirstTime = App.debugEnabled
        bundle.putString("is_first", if (isFirstTime) "yes" else "no")
        bundle.putString("time", time.toString() + "s")
    }
}
