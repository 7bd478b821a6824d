package extensions

import android.view.View
import app.reflect.ViewExtensions

/** A tap listener that drops a second tap within half a second (ViewExtensions.setOnClickAction). */
fun View.setClickAction(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

/** [setClickAction] under the name the project edit sheet uses. */
fun View.onViewClick(action: (View) -> Any?) = setClickAction(action)
