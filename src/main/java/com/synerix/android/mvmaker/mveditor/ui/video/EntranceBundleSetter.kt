/*
 * Fills a Bundle with "from" and "entrance" strings fixed at construction, overwriting any values
 * already under those keys.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class EntranceBundleSetter(private val from: String, private val projectType: String) :
    (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("from", from)
        bundle.putString("entrance", projectType)
    }
}
