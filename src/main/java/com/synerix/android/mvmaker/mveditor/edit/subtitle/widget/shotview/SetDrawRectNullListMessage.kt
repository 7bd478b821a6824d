/*
 * Builds a log message that reports a null list in setDrawRect and includes the mode value.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview

internal class SetDrawRectNullListMessage(private val mode: Int) : () -> String {
    override fun invoke(): String {
        return "method->setDrawRect list is null [mode: $mode]"
    }
}
