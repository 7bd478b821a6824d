/*
 * Writes the held name into a Bundle under the key "type", replacing any earlier value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle

class EventTypeBundleLambda(private val name: String) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", name)
    }
}
