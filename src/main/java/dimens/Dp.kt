@file:JvmName("Dp")
package dimens

import android.content.res.Resources

/** Density-independent pixels to pixels on this display, rounded to the nearest pixel. */
val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
