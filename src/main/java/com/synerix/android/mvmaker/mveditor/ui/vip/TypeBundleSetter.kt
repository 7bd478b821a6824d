/*
 * Writes the stored page number into a bundle under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import android.os.Bundle

class TypeBundleSetter(private val page: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", page)
    }
}
