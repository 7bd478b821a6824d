/*
 * Builds, only when invoked, the message naming both microsecond bounds of a rejected time range.
 */
package com.synerix.android.media.editorbase.meishe

internal class IllegalTimeRangeMessageLambda(
    private val startTimeUs: Long,
    private val endTimeUs: Long,
) : () -> String {
    override fun invoke(): String {
        return "illegal startTimeUs:$startTimeUs, endTimeUs:$endTimeUs"
    }
}
