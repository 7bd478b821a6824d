/*
 * Writes the given string into a Bundle under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle

class EventTypeBundleFiller(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.putString("type", type)
}
