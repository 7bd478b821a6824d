/*
 * Fills an event Bundle with the template player as entrance and a type chosen by an integer kind;
 * the companion holds one shared instance per kind, so callers can pass them as (Bundle) -> Unit
 * blocks.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle

class EntranceTypeEvent(val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        this.logEvent(bundle)
    }

    fun logEvent(bundle: Bundle) {
        when (this.kind) {
            0 -> {
                bundle.putString("entrance", "template_player")
                bundle.putString("type", "more")
            }
            1 -> {
                bundle.putString("entrance", "template_player")
                bundle.putString("type", "Tiktok")
            }
            else -> {
                bundle.putString("entrance", "template_player")
                bundle.putString("type", "Reels")
            }
        }
    }

    companion object {
        @JvmField
        val moreEvent = EntranceTypeEvent(0)
        @JvmField
        val tiktokEvent = EntranceTypeEvent(1)
        @JvmField
        val reelsEvent = EntranceTypeEvent(2)
    }
}
