package timeutil

/** This play position (ms) as the preview's clock with tenths ("mm:ss.S"). */
fun Long.formatTime(): String = TimeFormatter.formatTimestamp(this)
