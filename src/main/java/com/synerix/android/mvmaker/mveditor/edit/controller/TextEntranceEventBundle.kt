/*
 * Writes the given entrance under "entrance" and the fixed value "text" under "type" into a
 * Bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class TextEntranceEventBundle(private val entrance: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        bundle.putString("type", "text")
    }
}
