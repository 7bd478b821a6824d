/*
 * Stores a count as text under the "number" key of an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class NumberEventSetter(private val size: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("number", size.toString())
    }
}
