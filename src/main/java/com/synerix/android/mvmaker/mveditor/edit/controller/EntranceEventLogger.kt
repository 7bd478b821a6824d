/*
 * Fills a bundle with is_first, derived from App.debugEnabled, and the entrance string given at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class EntranceEventLogger(private val entrance: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}
