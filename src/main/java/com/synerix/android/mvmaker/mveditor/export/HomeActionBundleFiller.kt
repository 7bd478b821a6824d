/*
 * Puts the given home action into an analytics Bundle under the "type" key; a null value is stored
 * as null.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class HomeActionBundleFiller(private val homeAction: String?) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", homeAction)
    }
}
