/*
 * Fills a Bundle with the stored entrance string under the key "entrance".
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class EntranceEventBundle(private val entrance: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
    }
}
