/*
 * Writes the fragment's entrance value into the given Bundle under the entrance key.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle

class EntranceReportSetter(private val fragment: MergedBottomDialogFragment) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", fragment.entrance)
    }
}
