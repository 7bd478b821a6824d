/*
 * Fills an analytics bundle by storing the given type under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.material

import android.os.Bundle

internal class AnalyticsTypeParams(private val type: String) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        data.putString("type", type)
    }
}
