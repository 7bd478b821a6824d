@file:JvmName("ViewClicks")
package extension

import android.view.View
import app.reflect.ViewExtensions

/** A tap listener that drops a second tap within half a second (ViewExtensions.setOnClickAction). */
fun View.setSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

/** The same under the name the stock screen imports. */
fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
