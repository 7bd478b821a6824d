/*
 * Builds a log line on demand for a cancelled coroutine, embedding the throwable's toString.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class CancellationLogMessage(private val e: Throwable) : () -> String {

    override fun invoke() = "coroutine was cancelled exception: $e"

}
