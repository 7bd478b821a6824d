@file:JvmName("Dp2px")
package util

/** These dp in pixels on this display, rounded to the nearest pixel (as Float.dpToPx). */
fun Float.dp2px(): Int = dpToPx()
