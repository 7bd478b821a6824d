/*
 * Fills a Bundle with the background's scale mode as type and the fragment's apply-all flag as yes
 * or no.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle

class ApplyAllEventParams(private val fragment: MergedBottomDialogFragment) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "type",
            when {
                // Mode 2 maps to fill, 1 to fit, and anything else to none.
                fragment.mediaInfo.backgroundInfo.resolveScaleMode() == 2 -> "fill"
                fragment.mediaInfo.backgroundInfo.resolveScaleMode() == 1 -> "fit"
                else -> "none"
            }
        )

        bundle.putString(
            "apply_all",
            if (fragment.isApplyAll) "yes" else "no"
        )
    }
}
