/*
 * Tags an event bundle with the given entrance and the fixed type "text".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class TextEntranceEventLogger2(private val entrance: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val b = bundle
        b.putString("entrance", entrance)
        b.putString("type", "text")
    }
}
