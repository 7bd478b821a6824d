/*
 * Produces a changeText log line holding the new text and the text index, built only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption

internal class ChangeTextLogMessage(
    private val newText: String,
    private val textIndex: Int
) : () -> String {
    override fun invoke(): String {
        return "method->changeText [newText = $newText, textIndex = $textIndex]"
    }
}
