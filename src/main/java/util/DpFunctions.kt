@file:JvmName("DpFunctions")
package util

/** [dp] in pixels on this display, rounded to the nearest pixel (as Float.dpToPx). */
fun dpToPx(dp: Float): Int = dp.dpToPx()
