/*
 * Fills an event Bundle with the font event's id under "ID" and its language under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle

class CaptionFontEventLambda(private val fontOpId: String, private val language: String) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putString("ID", fontOpId)
        it.putString("type", language)
    }
}
