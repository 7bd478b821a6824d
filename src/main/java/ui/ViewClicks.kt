@file:JvmName("ViewClicks")
package ui

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setOnClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setThrottledClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

/** The same throttled tap listener, in the call form the AI style sheet uses. */
fun rewardClickAction(view: View, action: (View) -> Any?) = ViewExtensions.setOnClickAction(view, action)

fun View.setSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

/** The same throttled tap listener, as the auto-caption screen calls it. */
fun View.clickWithTrigger(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
