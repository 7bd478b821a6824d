/*
 * Formats a hardware error report from the given code and message; a null message prints as the
 * text null.
 */
package com.synerix.android.media.editorbase.meishe.util

internal class HardwareErrorMessage(
    private val code: Int,
    private val message: String?
) : Function0<Any> {
    override fun invoke(): String {
        return "meicam Init NvsStreamingContext onHardwareError: code = $code ,message = $message "
    }
}
