/*
 * Writes a fixed "from" of add_new and the given audio type into a Bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class AudioAddNewEvent(private val audioType: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("from", "add_new")
        bundle.putString("type", audioType)
    }
}
