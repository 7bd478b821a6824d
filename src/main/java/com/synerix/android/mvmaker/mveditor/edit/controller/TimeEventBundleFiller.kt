/*
 * Fills an event Bundle with is_first ("yes" only under App.debugEnabled) and the time as seconds
 * text, for example 2.5 giving "2.5s".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class TimeEventBundleFiller(private val time: Float) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("is_first", if (App.debugEnabled) "yes" else "no")
        p1.putString("time", "${time}s")
    }
}
