/*
 * Writes the download fragment's type into the given bundle under the key "from".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class DownloadFromEventLambda(
    private val fragment: DownloadProgressFragment,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", fragment.type)
    }
}
