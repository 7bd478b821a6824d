/*
 * Lazy log-message builder that returns the exception's toString text.
 */
package com.synerix.android.mvmaker.mveditor.template


class ExceptionMessageAction(
    private val e: Exception
) : Function0<String> {
    override fun invoke() = e.toString()
}
