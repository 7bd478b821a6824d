package app.reflect

import android.content.Context
import android.content.Intent
import extensions.startIapFlow

/** Opens the purchase screen; fillIntent puts in where it was opened from ("entrance", "type"). */
fun startIapActivity(context: Context, fillIntent: Intent.() -> Unit) {
    startIapFlow(context) { intent -> intent.fillIntent() }
}

/** The same for callers that call it on the context with a filler taking the intent as its argument. */
@JvmName("startIapActivityWith")
fun Context.startIapActivity(fillIntent: (Any?) -> Unit) = startIapActivity(this) { fillIntent(this) }
