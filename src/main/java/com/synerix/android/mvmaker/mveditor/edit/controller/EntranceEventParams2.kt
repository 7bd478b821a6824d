/*
 * Writes the same two keys as EntranceEventBundle: is_first, which is "yes" only while
 * App.debugEnabled is true, and the stored entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class EntranceEventParams2(
    private val entrance: String
) : (Bundle) -> Unit {

    override fun invoke(params: Bundle) {
        params.putString(
            "is_first",
            if (App.debugEnabled) "yes" else "no"
        )
        params.putString(
            "entrance",
            entrance
        )
    }
}
