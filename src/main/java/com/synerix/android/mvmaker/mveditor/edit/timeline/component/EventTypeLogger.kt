/*
 * Writes an event category into a bundle's "type" entry, chosen only by the mode fixed at
 * construction; the companion holds ten shared instances, one per mode from 0 to 9.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.os.Bundle

class EventTypeLogger(val mode: Int) : (Bundle) -> Unit {

    fun putEventType(bundle: Bundle) {
        // Modes 0 to 4 put "text"; every other mode, including 9, negative numbers and anything
        // above 9, falls through to "video". The key is always "type", so an earlier value is
        // overwritten.
        when (mode) {
            0 -> {
                bundle.putString("type", "text")
            }

            1 -> {
                bundle.putString("type", "text")
            }

            2 -> {
                bundle.putString("type", "text")
            }

            3 -> {
                bundle.putString("type", "text")
            }

            4 -> {
                bundle.putString("type", "text")
            }

            5 -> {
                bundle.putString("type", "video")
            }

            6 -> {
                bundle.putString("type", "video")
            }

            7 -> {
                bundle.putString("type", "video")
            }

            8 -> {
                bundle.putString("type", "video")
            }

            else -> {
                bundle.putString("type", "video")
            }
        }
        return
    }

    override fun invoke(args: Bundle): Unit {
        putEventType(args)
    }

    /**
     * TEXT_1 to TEXT_5 carry modes 0 to 4 and so write "text"; VIDEO_1 to VIDEO_5 carry modes 5 to
     * 9 and write "video".
     */
    companion object {
        val TEXT_1 = EventTypeLogger(0)
        val TEXT_2 = EventTypeLogger(1)
        val TEXT_3 = EventTypeLogger(2)
        val TEXT_4 = EventTypeLogger(3)
        val TEXT_5 = EventTypeLogger(4)
        val VIDEO_1 = EventTypeLogger(5)
        val VIDEO_2 = EventTypeLogger(6)
        val VIDEO_3 = EventTypeLogger(7)
        val VIDEO_4 = EventTypeLogger(8)
        val VIDEO_5 = EventTypeLogger(9)
    }
}
