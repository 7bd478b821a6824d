/*
 * Builds a log message from the throwable's string form when invoked.
 */
package com.synerix.android.mvmaker.mveditor.util

internal class UpdateFormatErrorMessage(
    private val error: Throwable,
) : () -> String {
    override fun invoke(): String {
        return "updateFormat error, $error"
    }
}
