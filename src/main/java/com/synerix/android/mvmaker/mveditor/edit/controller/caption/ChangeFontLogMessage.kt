/*
 * Produces, only when invoked, a changeFont log line listing the current font path, font family
 * and text index, joined from three string pieces.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption

internal class ChangeFontLogMessage(
    private val currentFontPath: String,
    private val fontFamily: String,
    private val textIndex: Int
) : () -> String {
    override fun invoke(): String = "method->changeFont [currentFontPath = ${currentFontPath}, " +
            "fontFamily = $fontFamily," +
            "textIndex = $textIndex]"
}
