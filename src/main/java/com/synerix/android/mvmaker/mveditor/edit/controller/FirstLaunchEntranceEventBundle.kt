/*
 * Writes "yes" under "is_first" when App.debugEnabled is true and "no" otherwise, then stores the
 * entrance under "entrance".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class FirstLaunchEntranceEventBundle(private val entrance: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}
