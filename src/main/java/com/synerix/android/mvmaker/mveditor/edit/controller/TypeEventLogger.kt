/*
 * Writes the constructor's type string and an is_first flag, derived from App.debugEnabled, into
 * the given bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class TypeEventLogger(private val type: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
    }
}
