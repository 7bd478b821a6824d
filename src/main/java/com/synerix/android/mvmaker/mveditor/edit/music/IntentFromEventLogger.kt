/*
 * Writes the "channel_from" extra of the activity's intent into the given bundle under "from"; it
 * does nothing when the intent is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

class IntentFromEventLogger(private val activity: AudioActivity) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        activity.intent?.let { intent ->
            bundle.putString("from", intent.getStringExtra("channel_from"))
        }
    }
}
