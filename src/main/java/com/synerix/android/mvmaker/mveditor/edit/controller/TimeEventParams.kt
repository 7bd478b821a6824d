/*
 * Fills an event Bundle with is_first, which is yes only while App.debugEnabled is true, and with
 * time plus an s suffix, so 1.5f gives 1.5s.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App
import wg.Block1

class TimeEventParams(private val time: Float) : Block1 {
    override fun invoke(p1: Any?) {
        val bundle = p1 as Bundle
        bundle.run {
            putString("is_first", if (App.debugEnabled) "yes" else "no")
            putString("time", "${time}s")
        }
    }
}
