/*
 * Fills an event bundle with the given type and from values, plus "is_first" set to "yes" or "no"
 * depending on App.debugEnabled.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class StockEventParamsLambda(private val type: String, private val from: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", type)
        bundle.putString("from", from)
    }
}
