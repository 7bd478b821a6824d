@file:JvmName("ViewClicks")
package views

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.singleClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
