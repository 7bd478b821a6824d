/*
 * Writes the fragment's type under the "from" key of a Bundle, reading it when invoked rather than
 * when built.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class DownloadFromBundleSetter(private val fragment: DownloadProgressFragment) :
    (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("from", fragment.type)
    }
}
