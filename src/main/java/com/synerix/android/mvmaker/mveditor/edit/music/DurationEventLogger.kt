/*
 * Puts a "duration" string into an event bundle, made by passing SystemClock.elapsedRealtime()
 * minus the player's startTime through d_2.F.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import android.os.SystemClock

class DurationEventLogger(private val player: AudioPlayer) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "duration",
            com.bumptech.glide.d_2.F(SystemClock.elapsedRealtime() - player.startTime)
        )
    }
}
