@file:JvmName("ViewClicks")
package ext

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setOnClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.safeClicks(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSingleClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = ViewExtensions.setOnClickAction(this, action)
