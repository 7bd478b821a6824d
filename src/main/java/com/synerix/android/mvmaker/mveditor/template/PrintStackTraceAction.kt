/*
 * Prints the throwable's stack trace, then returns the same trace as text.
 */
package com.synerix.android.mvmaker.mveditor.template


class PrintStackTraceAction(
    private val throwable: Throwable
) : Function0<String> {
    override fun invoke(): String {
        throwable.printStackTrace()
        return throwable.stackTraceToString()
    }
}
