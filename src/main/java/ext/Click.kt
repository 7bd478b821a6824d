@file:JvmName("Click")
package ext

import android.view.View
import app.reflect.ViewExtensions

/** A tap listener as an extension call: a second tap within half a second is dropped (ViewExtensions). */
fun View.click(action: (View) -> Any?) = ViewExtensions.setOnClickAction(this, action)
