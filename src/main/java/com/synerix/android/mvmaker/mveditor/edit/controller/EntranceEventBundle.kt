/*
 * Fills a Bundle with is_first, set to "yes" when App.debugEnabled is true and "no" otherwise,
 * plus the entrance string given.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class EntranceEventBundle(
    private val entrance: String,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "is_first",
            if (App.debugEnabled) "yes" else "no"
        )
        bundle.putString("entrance", entrance)
    }
}
