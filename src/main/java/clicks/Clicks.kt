package clicks

import android.view.View
import app.reflect.ViewExtensions

/** A tap listener that drops a second tap within half a second (ViewExtensions.setOnClickAction). */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)

fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
