/*
 * Fills a Bundle with the first-install flag, the opacity as text and the fragment's apply-all
 * flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class OpacityEventParams(
    private val value: Float,
    private val fragment: MergedBottomDialogFragment
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.isFirstInstalledVersion) "yes" else "no")
        // Float.toString gives forms such as "0.5" or "1.0".
        bundle.putString("opacity", value.toString())
        bundle.putString("apply_all", if (fragment.isFitApplied) "yes" else "no")
    }
}
