/*
 * Fills a Bundle for the popup entrance with the given feature as type and a fixed id of default.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

internal class PopupEventBundle(
    private val feature: String
) : (Bundle) -> Unit {

    override fun invoke(b: Bundle) {
        b.putString("entrance", "popup")
        b.putString("type", feature)
        b.putString("id", "default")
    }
}
