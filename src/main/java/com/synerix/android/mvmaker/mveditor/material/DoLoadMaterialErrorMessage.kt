/*
 * Lazy log-message supplier that turns the given throwable into a doLoadMaterial exception line.
 */
package com.synerix.android.mvmaker.mveditor.material

internal class DoLoadMaterialErrorMessage(private val cause: Throwable) : () -> Any? {
    override fun invoke(): Any? {
        return "method->doLoadMaterial exception: $cause"
    }
}
