/*
 * Writes the constructor's option string into the given Bundle under the key option.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle

class BundleOptionSetter(private val option: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("option", option)
    }
}
