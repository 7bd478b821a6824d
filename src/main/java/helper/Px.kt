@file:JvmName("Px")
package helper

import android.content.res.Resources

/** These dp in pixels on this display, rounded to the nearest pixel. */
val Float.px: Int get() = Math.round(this * Resources.getSystem().displayMetrics.density)
