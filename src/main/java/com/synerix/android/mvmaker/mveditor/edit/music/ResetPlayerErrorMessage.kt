/*
 * Builds a log line from the exception's message; a null message prints as "null".
 */
package com.synerix.android.mvmaker.mveditor.edit.music

class ResetPlayerErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String {
        return "method->resetMediaPlayer e: ${e.message}"
    }
}
