@file:JvmName("ViewClicks")
package extensions

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setOnClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setSafeClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSafeClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.bindClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setDebouncedClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.onClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
fun View.setOnThrottledClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
