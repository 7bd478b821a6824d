/*
 * Writes the given entrance and type strings into a Bundle under the keys "entrance" and "type",
 * replacing any values already stored there.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class EntranceTypeEventBundle(private val entrance: String, private val type: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        bundle.putString("type", type)
    }
}
