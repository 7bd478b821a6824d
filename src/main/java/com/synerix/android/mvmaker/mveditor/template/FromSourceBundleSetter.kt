/*
 * Stores its from value in a given bundle under "from", replacing any earlier entry.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.os.Bundle

class FromSourceBundleSetter(val from: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("from", from)
    }
}
