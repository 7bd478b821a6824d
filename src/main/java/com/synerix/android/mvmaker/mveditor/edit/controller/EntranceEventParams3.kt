/*
 * Writes the given entrance string into a Bundle under the key "entrance".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class EntranceEventParams3(private val entrance: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
    }
}
