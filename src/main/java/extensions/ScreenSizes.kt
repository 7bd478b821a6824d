@file:JvmName("ScreenSizes")
package extensions

import screen.ScreenUtils

// Screen width and dp conversion in the extension form the speech-to-text dialogs use.

/** The screen width in pixels. */
fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

/** This many dp in pixels. */
val Float.dp2px: Int
    get() = ScreenUtils.dp2px(this)
