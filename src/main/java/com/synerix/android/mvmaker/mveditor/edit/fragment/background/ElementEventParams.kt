/*
 * Fills a Bundle with string parameters: the first-install flag, the given id, the fragment's
 * apply-all flag, and a type taken from the id.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class ElementEventParams(
    private val id: String,
    private val fragment: MergedBottomDialogFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val type = if (id == "local") "local" else try {
            // The type is the id's text before its first underscore, so "abc_12" gives "abc"; an
            // id without one is used whole.
            if (id.contains("_")) id.substring(0, id.indexOf("_")) else id
        } catch (e: Exception) {
            ""
        }
        bundle.run {
            putString(
                "is_first",
                if (App.isFirstInstalledVersion) "yes" else "no"
            )
            putString("id", id)
            putString("apply_all", if (fragment.isFitApplied) "yes" else "no")
            putString("type", type)
        }
    }
}
