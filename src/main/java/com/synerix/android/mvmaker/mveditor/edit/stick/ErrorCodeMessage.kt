/*
 * Builds the log text "error code: " followed by the given result code.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

class ErrorCodeMessage(private val resultCode: Any?) : () -> String {

    override fun invoke(): String {
        return "error code: $resultCode"
    }

}
