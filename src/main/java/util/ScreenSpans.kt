@file:JvmName("ScreenSpans")
package util

import android.text.Spannable
import app.kit.Kit
import screen.ScreenUtils

// Screen width and a coloured part of a text, as the speech-to-text dialogs call them.

/** The screen width in pixels. */
fun screenWidth(): Int = ScreenUtils.getScreenWidth()

/** Sets [span] over the first place [part] occurs in this text. */
fun Spannable.setSpanColor(span: Any, part: String) = Kit.applySpan(this, span, part)
