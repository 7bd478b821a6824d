/*
 * Builds, only when invoked, the log text for a failed local font import, embedding the caught
 * exception's string form.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

class AddLocalFontErrorMessage(private val e: Exception) : Function0<String> {
    override fun invoke(): String {
        return "method->onAddLocalFont exception: $e"
    }
}
