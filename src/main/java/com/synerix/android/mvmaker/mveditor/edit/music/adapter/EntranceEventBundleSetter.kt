/*
 * Bundle callback that always writes entrance "audio_list" and, for some kinds, "num" 1. The
 * companion holds four shared instances, one per kind, so callers pass these instead of building
 * new ones.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle

internal class EntranceEventBundleSetter(val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putEntrance()
    }

    fun Bundle.putEntrance() {
        // Kinds 0 and 2 add num 1; every other value, including 1 and 3, sets the entrance only.
        when (kind) {
            0 -> {
                putString("entrance", "audio_list")
                putInt("num", 1)
            }
            2 -> {
                putString("entrance", "audio_list")
                putInt("num", 1)
            }
            else -> {
                putString("entrance", "audio_list")
            }
        }
    }

    companion object {
        /**
         * Kinds 0 and 2 produce identical bundles, as do kinds 1 and 3.
         */
        val WITH_NUM_EVENT = EntranceEventBundleSetter(kind = 0)
        val ENTRANCE_EVENT = EntranceEventBundleSetter(kind = 1)
        val WITH_NUM_EVENT_ALT = EntranceEventBundleSetter(kind = 2)
        val ENTRANCE_EVENT_ALT = EntranceEventBundleSetter(kind = 3)

        /** The entrance-only event, as the Java list reads it. */
        @JvmField val INSTANCE = ENTRANCE_EVENT
    }
}
