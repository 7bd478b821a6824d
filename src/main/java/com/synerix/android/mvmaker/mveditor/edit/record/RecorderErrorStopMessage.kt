/*
 * Supplies an "errorStop" message with the exception's message, which prints as "null" when
 * absent.
 */
package com.synerix.android.mvmaker.mveditor.edit.record

class RecorderErrorStopMessage(val e: Exception) : () -> Any {

    override fun invoke(): Any {
        return "errorStop : ${e.message}"
    }
}
