/*
 * Copies the launching intent's "channel_from" extra into an event bundle as "from"; it adds
 * nothing when the activity has no intent.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

class ActivityFromEventLogger(private val activity: AudioActivity) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        activity.intent?.let { intent ->
            bundle.putString("from", intent.getStringExtra("channel_from"))
        }
    }
}
