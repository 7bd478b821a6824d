/*
 * Fills a bundle with is_first, which is yes when App.debugEnabled is set and no otherwise, plus
 * the entrance string.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

internal class FirstEntranceBundleLambda(val entrance: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("entrance", entrance)
    }
}
