package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

/**
 * Parameters of the pip controller's events, each a (Bundle) -> Unit filler: the pip tool taps
 * carry the VIP state, the level change says the pip clip went up or down, the menu tap and the
 * extract tap say where they came from.
 */
class EventParams private constructor(private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (kind) {
            LEVEL_UP -> {
                bundle.putString("type", "pip")
                bundle.putString("from", "drag_up")
            }
            LEVEL_DOWN -> {
                bundle.putString("type", "pip")
                bundle.putString("from", "drag_down")
            }
            MENU -> {
                bundle.putString("option", "pip")
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            EXTRACT -> bundle.putString("entrance", "pip")
            else -> bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
    }

    companion object {
        private const val TAP = 0
        private const val LEVEL_UP = 1
        private const val LEVEL_DOWN = 2
        private const val MENU = 3
        private const val EXTRACT = 4

        @JvmField val pipCopyTap = EventParams(TAP)
        @JvmField val pipDeleteTap = EventParams(TAP)
        @JvmField val pipSpeedTap = EventParams(TAP)
        @JvmField val pipReverseTap = EventParams(TAP)
        @JvmField val menuPip = EventParams(MENU)
        @JvmField val musicExtractTap = EventParams(EXTRACT)
        @JvmField val levelUp = EventParams(LEVEL_UP)
        @JvmField val levelDown = EventParams(LEVEL_DOWN)
    }
}
