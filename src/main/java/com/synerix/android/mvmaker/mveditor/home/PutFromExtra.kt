/*
 * Writes the from value into a bundle, including a null value.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class PutFromExtra(private val from: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", from)
    }
}
