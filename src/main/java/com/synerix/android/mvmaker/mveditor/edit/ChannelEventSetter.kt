/*
 * Marks an event bundle as an "add" action coming from the given channel string.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class ChannelEventSetter(private val channel: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", channel)
        bundle.putString("type", "add")
    }
}
