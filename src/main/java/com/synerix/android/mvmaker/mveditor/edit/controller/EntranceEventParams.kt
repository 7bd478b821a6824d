/*
 * Writes two strings into a Bundle: "is_first" as yes or no from App.debugEnabled, and the given
 * entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class EntranceEventParams(
    private val entrance: String
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}
