/*
 * Supplies lazy log text for a cancelled coroutine, embedding the exception's string form.
 */
package com.synerix.android.mvmaker.mveditor.resdb

class CancelledCoroutineMessage(private val e: Throwable) : Function0<String> {
    override fun invoke(): String {
        return "coroutine was cancelled exception: $e"
    }

}
