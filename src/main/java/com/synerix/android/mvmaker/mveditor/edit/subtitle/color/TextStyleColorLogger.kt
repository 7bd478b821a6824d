/*
 * Writes a text style color's ordinal, as a string, under key "id" into a given Bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color

import android.os.Bundle

class TextStyleColorLogger(private val data: TextStyleColor) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("id", data.ordinal.toString())
    }
}
