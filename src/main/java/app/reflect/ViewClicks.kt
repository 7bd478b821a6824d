@file:JvmName("ViewClicks")
package app.reflect

import android.view.View
import app.reflect.ViewExtensions

// Tap listeners as extension calls: a second tap within half a second is dropped (ViewExtensions).

fun View.setClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setSafeClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.click(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.onClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
