/*
 * Builds a lazily evaluated log message naming didSelectMedia and the throwable's message.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

internal class ErrorMessageLogger(private val throwable: Throwable) : () -> String {
    override fun invoke(): String {
        return "method->didSelectMedia : ${throwable.message}"
    }
}
