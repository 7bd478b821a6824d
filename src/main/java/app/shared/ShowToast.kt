@file:JvmName("ShowToast")
package app.shared

import android.content.Context

/** A short toast of [message] (as j_2.C). */
fun Context.showToast(message: CharSequence) = j_2.C(this, message)

/** The same short toast, with the context passed first. */
@JvmName("showToastIn")
fun showToast(context: Context, message: CharSequence) = context.showToast(message)
