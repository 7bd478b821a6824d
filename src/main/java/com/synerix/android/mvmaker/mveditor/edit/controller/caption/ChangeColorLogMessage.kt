/*
 * Builds a changeColor log line at invoke time from the params' toString and the text index.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption

import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam

internal class ChangeColorLogMessage(
    private val params: TextColorParam,
    private val textIndex: Int
) : () -> String {
    override fun invoke(): String = "method->changeColor [params = $params, textIndex = $textIndex]"
}
