/*
 * Builds log text "updateFormat error, " followed by the error's string.
 */
package com.synerix.android.mvmaker.mveditor.data

class UpdateFormatErrorMessage(private val error: Throwable) : () -> String {

    override fun invoke(): String = "updateFormat error, $error"
}
