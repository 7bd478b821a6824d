package app.reflect

import android.view.View

/** A tap listener on [view]: a second tap within half a second is dropped (ViewExtensions). */
fun setOnClickAction(view: View, action: (View) -> Any?) = ViewExtensions.setOnClickAction(view, action)
