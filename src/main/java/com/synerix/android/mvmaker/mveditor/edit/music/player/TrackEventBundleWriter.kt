package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle

// Mode 0 tags the event as a previous-track click, any other mode as a next-track click.
class TrackEventBundleWriter(private val mode: Int) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        when (mode) {
            0 -> p1.putString("type", "previous_track")
            else -> p1.putString("type", "next_track")
        }
    }

    /**
     * Shared instances. The writer holds only the mode, so one instance of each is enough.
     */
    companion object {
        val NEXT = TrackEventBundleWriter(1)
        val PREVIOUS = TrackEventBundleWriter(0)
    }
}
