/*
 * When invoked, formats the elapsed and maximum milliseconds into a log string.
 */
package com.synerix.android.purchase.util

class TimeoutLogMessage(private val passedMillis: Long, private val maxTime: Long) : () -> String {
    override fun invoke(): String {
        return "passedMillis=$passedMillis, maxTime=$maxTime"
    }
}
