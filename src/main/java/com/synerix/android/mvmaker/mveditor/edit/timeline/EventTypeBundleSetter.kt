/*
 * Sets a bundle's "type" entry to "text" for kind 0 and to "video" for any other kind. The
 * companion holds one shared instance of each.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.os.Bundle

class EventTypeBundleSetter(private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (kind) {
            0 -> bundle.putString("type", "text")
            else -> bundle.putString("type", "video")
        }
    }

    companion object {
        val textEvent = EventTypeBundleSetter(0)
        val videoEvent = EventTypeBundleSetter(1)
        /**
         * TEXT and VIDEO return the same shared instances as textEvent and videoEvent.
         */
        val TEXT get() = textEvent
        val VIDEO get() = videoEvent
    }
}
