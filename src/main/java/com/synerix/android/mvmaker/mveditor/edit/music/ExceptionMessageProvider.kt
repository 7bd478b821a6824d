/*
 * Builds a log text from the exception, for example "exception:null" when the exception has no
 * message.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

internal class ExceptionMessageProvider(
    private val e: java.lang.Exception,
) : () -> String {
    override fun invoke(): String {
        return "exception:${e.message}"
    }
}
