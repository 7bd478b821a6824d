package timeformat

/** These milliseconds as a duration clock ("mm:ss", "h:mm:ss" from one hour on). */
fun Long.nvsTimeToString(): String = TimeFormatter.formatDuration(this)

/** These milliseconds as a playhead position with tenths ("mm:ss.S"). */
fun Long.toPositionText(): String = TimeFormatter.formatMs(this)
