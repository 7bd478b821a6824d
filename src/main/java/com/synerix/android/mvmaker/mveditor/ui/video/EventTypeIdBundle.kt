/*
 * Writes the given type and id into a Bundle under the "type" and "id" keys.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class EventTypeIdBundle(private val type: String, private val id: String) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("type", type)
        param.putString("id", id)
    }
}
