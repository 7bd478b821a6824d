@file:JvmName("Dp")
package dimens

import android.content.res.Resources

/** Density-independent pixels to pixels on this display, rounded to the nearest pixel. */
val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Density-independent pixels to pixels on this display, as a float (for radii and offsets). */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** Density-independent pixels to whole pixels on this display, rounded to the nearest pixel. */
fun Float.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
