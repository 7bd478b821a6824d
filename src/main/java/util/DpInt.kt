@file:JvmName("DpInt")
package util

import android.content.res.Resources

/** These dp in pixels on this display, rounded to the nearest pixel. */
val Float.dpInt: Int get() = Math.round(this * Resources.getSystem().displayMetrics.density)
