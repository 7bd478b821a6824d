/*
 * Writes a type string under the "type" key of a Bundle, picked by the int given at construction.
 * 0 and 4 give "audio", 1 and 5 "pip", and 2 and 6 "sticker". 3, 7 and any other value give
 * "video". The companion holds one shared instance for each value 0 to 7.
 */
package app.analytics

import android.os.Bundle

internal class EventTypeSetter(private val type: Int) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val str = when (type) {
            0 -> "audio"
            1 -> "pip"
            2 -> "sticker"
            3 -> "video"
            4 -> "audio"
            5 -> "pip"
            6 -> "sticker"
            else -> "video"
        }
        bundle.putString("type", str)
    }

    companion object {

        @JvmField val AUDIO = EventTypeSetter(0)

        @JvmField val PIP = EventTypeSetter(1)

        @JvmField val STICKER = EventTypeSetter(2)

        @JvmField val VIDEO = EventTypeSetter(3)

        @JvmField val AUDIO_ALT = EventTypeSetter(4)

        @JvmField val PIP_ALT = EventTypeSetter(5)

        @JvmField val STICKER_ALT = EventTypeSetter(6)

        @JvmField val VIDEO_ALT = EventTypeSetter(7)
    }
}
