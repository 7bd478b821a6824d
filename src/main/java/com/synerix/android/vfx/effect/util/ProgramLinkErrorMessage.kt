/*
 * Builds the log text for a failed program link, including errorMsg.
 */
package com.synerix.android.vfx.effect.util

class ProgramLinkErrorMessage(
    private val errorMsg: String
) : Function0<Any> {

    override fun invoke(): Any {
        return "Could not link program errorMsg: $errorMsg"
    }
}
