/*
 * Writes "is_first" as "yes" or "no" according to App.debugEnabled, and stores the given option
 * string under the "type" key.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class OptionEventBundle(private val option: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", option)
    }
}
