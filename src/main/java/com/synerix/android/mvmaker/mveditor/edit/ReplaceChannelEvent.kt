/*
 * Writes the given channel as "from" and a fixed type of replace into a Bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class ReplaceChannelEvent(private val channel: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("from", channel)
        bundle.putString("type", "replace")
    }
}
