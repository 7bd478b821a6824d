/*
 * Fills an analytics Bundle with fixed string entries chosen by an integer event type, and exposes
 * shared instances that are invoked like functions. Types 0 and 1 write from=add_new, while 3, 4,
 * 9 and 10 write from=copy. Types 7, 8 and 13, and every unlisted value, write from=level_change.
 * Types 5, 6, 11 and 12 also write a type of text or sticker along with a drag direction, and type
 * 2 writes only type and is_vip.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class EventLogger(
    private val eventType: Int,
) : (Bundle) -> Unit {
    /**
     * Only puts keys, so bundle entries under other keys are left alone, and a key that is already
     * present, such as from, is overwritten.
     */
    override operator fun invoke(bundle: Bundle) {
        when (eventType) {
            0 -> {
                bundle.putString("from", "add_new")
            }
            1 -> {
                bundle.putString("from", "add_new")
            }
            2 -> {
                bundle.putString(
                    "type",
                    "text"
                )
                // Read on each call, so the same addTextVip instance logs yes or no depending on
                // the VIP state at that moment.
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            3 -> {
                bundle.putString("from", "copy")
            }
            4 -> {
                bundle.putString("from", "copy")
            }
            5 -> {
                bundle.putString("type", "text")
                bundle.putString("from", "drag_up")
            }
            6 -> {
                bundle.putString("type", "text")
                bundle.putString("from", "drag_down")
            }
            9 -> {
                bundle.putString("from", "copy")
            }
            10 -> {
                bundle.putString("from", "copy")
            }
            7 -> {
                bundle.putString("from", "level_change")
            }
            8 -> {
                bundle.putString("from", "level_change")
            }
            11 -> {
                bundle.putString("type", "sticker")
                bundle.putString("from", "drag_up")
            }
            12 -> {
                bundle.putString("type", "sticker")
                bundle.putString("from", "drag_down")
            }
            13 -> {
                bundle.putString("from", "level_change")
            }
            else -> {
                bundle.putString("from", "level_change")
            }
        }
    }

    /**
     * Each constant is one shared instance, and the getter aliases below return those same
     * objects, so TEXT_TRACK_ADD and trackAdd are the same instance.
     */
    companion object {
        val addNewFromDefault = EventLogger(0)
        val addNewFromLongPress = EventLogger(1)

        val addTextVip = EventLogger(2)
        val copyFromDefault = EventLogger(3)
        val copyFromLongPress = EventLogger(4)
        val dragUpText = EventLogger(5)
        val dragDownText = EventLogger(6)

        val levelChangeText = EventLogger(7)
        val levelChangeTextAlt = EventLogger(8)

        val copyText = EventLogger(9)
        val copyTextAlt = EventLogger(10)

        val dragUpSticker = EventLogger(11)
        val dragDownSticker = EventLogger(12)

        val levelChangeSticker = EventLogger(13)
        val levelChangeStickerAlt = EventLogger(14)

        // The text track's events as the timeline names them.
        val TEXT_TRACK_ADD get() = addNewFromDefault
        val TEXT_TRACK_FULL get() = addNewFromLongPress
        val CLIP_ADD get() = addTextVip

        // A track added on the pip track area, and the add that fills the last track.
        val trackAdd get() = addNewFromDefault
        val trackAddFull get() = addNewFromLongPress

    }
}
