@file:JvmName("Dp")
package util

import android.content.res.Resources

// Density-independent pixels to pixels on this display, rounded to the nearest pixel.

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dpToPx: Int get() = dpToPx()
