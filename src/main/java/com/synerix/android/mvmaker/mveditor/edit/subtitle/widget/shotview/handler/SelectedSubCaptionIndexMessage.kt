/*
 * Builds a log message that reports an illegal selected caption index. It reads the handler's
 * current value at invoke time, not at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

internal class SelectedSubCaptionIndexMessage(private val handler: CompoundCaptionRectHandler) :
    () -> String {
    override fun invoke(): String {
        return "method->getSelectedSubCaptionIndex illegal selectedSubCaptionIndex value: ${handler.selectedCaptionIndex}"
    }
}
