@file:JvmName("FormatSecondTime")

package timeutil

/** A length in ms to whole seconds as a clock ("mm:ss", "h:mm:ss"), as the track clips show it. */
fun formatSecondTime(ms: Long): String = TimeFormatter.formatDuration(ms)
