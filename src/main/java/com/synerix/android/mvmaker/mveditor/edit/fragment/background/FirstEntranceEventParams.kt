/*
 * Puts two strings into a Bundle: is_first, which is yes when App.debugEnabled is true and
 * otherwise no, and the fragment's entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class FirstEntranceEventParams(private val fragment: MergedBottomDialogFragment) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "is_first",
            if (App.debugEnabled) "yes" else "no"
        )

        bundle.putString(
            "entrance",
            fragment.entrance
        )
    }
}
