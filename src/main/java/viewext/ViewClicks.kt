@file:JvmName("ViewClicks")
package viewext

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setThrottledClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

/** The same throttled tap listener, as the sticker picture screen calls it. */
fun View.setDebouncedClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
