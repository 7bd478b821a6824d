package timeline

/**
 * A span of the timeline in microseconds (TimelineSegment and its subclasses): its start and end
 * can be read and moved, and the duration follows from them.
 */
interface Segment {
    fun getStartUs(): Long

    /** Moves the start to [timeUs]; returns the time stored. */
    fun startAtUs(timeUs: Long): Long

    fun getEndUs(): Long

    /** Moves the end to [timeUs]; returns the time stored. */
    fun endAtUs(timeUs: Long): Long

    fun getDurationUs(): Long
}
