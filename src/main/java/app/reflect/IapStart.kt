package app.reflect

import android.content.Context
import android.content.Intent
import extensions.startIapFlow

/** Opens the purchase screen; fillIntent puts in where it was opened from ("entrance", "type"). */
fun startIapActivity(context: Context, fillIntent: Intent.() -> Unit) {
    startIapFlow(context) { intent -> intent.fillIntent() }
}
