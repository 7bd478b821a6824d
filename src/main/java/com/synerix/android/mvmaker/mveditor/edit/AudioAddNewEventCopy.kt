/*
 * Writes the same two keys as AudioAddNewEvent: "from" as add_new and the given type.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class AudioAddNewEventCopy(private val audioType: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("from", "add_new")
        bundle.putString("type", audioType)
    }
}
