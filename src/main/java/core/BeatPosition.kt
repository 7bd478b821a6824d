package core

/**
 * Two values kept together (the program's pair: a width and a height, a range's start and end, an
 * x position and its time, a key and its value). [first] and [second] are the two values; the other
 * names are the ones the callers read them under.
 */
data class BeatPosition<out A, out B>(val first: A, val second: B) : java.io.Serializable {

    /** The first value (as callers that read a key and its value, or a position, name it). */
    val key: A get() = first

    /** The second value (the value kept under [key]). */
    val value: B get() = second

    /** The start of a range: the first value. */
    val start: A get() = first

    /** The end of a range: the second value. */
    val end: B get() = second

    /** A point's x: the first value. */
    val x: A get() = first

    /** A point's y: the second value. */
    val y: B get() = second

    /** A snap position on the timeline: the x position in pixels (first) ... */
    val positionX: A get() = first

    /** ... and the time it stands for (second). */
    val timeMs: B get() = second

    /** The same x position under its short name. */
    val position: A get() = first

    /** The same time under its short name. */
    val time: B get() = second

    /** The first value, for callers that call it. */
    fun first(): A = first

    /** The second value, for callers that call it. */
    fun second(): B = second

    override fun toString(): String = "($first, $second)"
}
