/*
 * Fills an event Bundle with type "on" or "off", depending on the placeholder flag.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class PlaceholderExportEventLambda(private val exportPlaceholder: Boolean) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        val bundle = p0 as Bundle
        val type = if (exportPlaceholder) "on" else "off"
        bundle.putString("type", type)
        return Unit
    }
}
