/*
 * Converts the entrance through the event module's toEntranceName and stores it in a bundle under
 * "entrance". Any earlier value for that key is overwritten.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.edit.controller.module.EventModule

class EntranceBundleWriter(
    private val event: EventModule,
    private val entrance: String,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val entranceName = event.toEntranceName(entrance)
        bundle.putString("entrance", entranceName)
    }
}
