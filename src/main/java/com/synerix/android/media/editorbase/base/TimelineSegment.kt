/*
 * Stores a segment's start and end in microseconds and exposes them in both microseconds and
 * milliseconds. Millisecond setters multiply by 1000, and millisecond getters divide by 1000,
 * dropping any remainder. copyTimePointFrom goes through startAtUs and endAtUs, so subclasses that
 * override those setters see the copied times.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import json.JsonFieldName
import timeline.Segment
import util.TimelineUtils
import java.io.Serializable

@Keep
open class TimelineSegment : Segment, Serializable {

    @JsonFieldName("startUs")
    private var startUs: Long = 0L

    @JsonFieldName("endUs")
    private var endUs: Long = 0L

    constructor()

    constructor(startUs: Long, endUs: Long) {
        this.startUs = startUs
        this.endUs = endUs
    }

    override fun getStartUs() = startUs

    override fun startAtUs(timeUs: Long) = timeUs.also { startUs = it }

    override fun getEndUs() = endUs

    override fun endAtUs(timeUs: Long) = timeUs.also { endUs = it }

    open fun startAtMs(timeMs: Long) = startAtUs(timeMs * 1000)

    open fun endAtMs(timeMs: Long) = endAtUs(timeMs * 1000)

    open fun destroy() {

    }

    /**
     * Integer division drops the remainder, so 1_999 us reads as 1 ms.
     */
    open fun getStartMs() = getStartUs() / 1000

    open fun getEndMs() = getEndUs() / 1000

    override fun getDurationUs() = TimelineUtils.coerceAtLeast(getEndUs() - getStartUs(), 0L)

    open fun getDurationMs() = getDurationUs() / 1000

    open fun movePosition(diffUs: Long) {

    }

    /**
     * @param time : ms
     */
    fun isInDuration(time: Long): Boolean {
        // Both ends are inclusive and compared in whole milliseconds. For example, a segment of
        // [1000, 5999] us gives start 1 and end 5, so times 1 through 5 are inside it.
        return time >= getStartMs() && time <= getEndMs()
    }

    override fun toString(): String {
        return "timeline(us): [$startUs, $endUs]"
    }

    fun copyTimePointFrom(segment: Segment) {
        this.startAtUs(segment.getStartUs())
        this.endAtUs(segment.getEndUs())
    }

}
