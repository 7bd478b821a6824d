/*
 * Fills a Bundle with three strings: the first-install flag, the given id, and "apply_all".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class IdEventParams(
    private val id: String,
    private val fragment: MergedBottomDialogFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString(
                "is_first",
                if (App.isFirstInstalledVersion) "yes" else "no"
            )
            putString("id", id)
            // isFitApplied is read when invoke runs, so the value reflects the fragment's state at
            // that moment, not at construction.
            putString("apply_all", if (fragment.isFitApplied) "yes" else "no")
        }
    }
}
