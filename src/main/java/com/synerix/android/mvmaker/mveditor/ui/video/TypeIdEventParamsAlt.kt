/*
 * Writes the given type and id into an event bundle under the keys "type" and "id".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

internal class TypeIdEventParamsAlt(
    private val type: String,
    private val id: String,
) : (Bundle) -> Unit {
    override fun invoke(p0: Bundle) {
        p0.putString("type", type)
        p0.putString("id", id)
    }
}
