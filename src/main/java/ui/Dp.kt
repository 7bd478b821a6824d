@file:JvmName("Dp")
package ui

import android.content.res.Resources

/** Density-independent pixels to pixels on this display, rounded to the nearest pixel. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
