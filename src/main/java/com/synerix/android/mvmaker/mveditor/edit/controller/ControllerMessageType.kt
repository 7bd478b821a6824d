/*
 * Maps a numeric type code to a fixed error text, a Handler on the main looper, or a list of five
 * integer offset pairs. The companion holds one ready instance per code.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Handler
import android.os.Looper

class ControllerMessageType(
    val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Each call builds its result anew, so type 1 yields a new Handler and type 3 a new list
        // on every call. Codes outside 0..8 fall through to the rank-clip text, as RANK_ERROR's 9
        // does.
        return when (type) {
            0 -> "method->split srcCaption.captionStylePackageId is illegal"
            1 -> Handler(Looper.getMainLooper())
            2 -> "showTransitionDialog exception"
            // The list holds (0,0) first, followed by the four diagonal unit offsets.
            3 -> arrayListOf(
                Pair(0, 0),
                Pair(1, 1),
                Pair(-1, 1),
                Pair(-1, -1),
                Pair(1, -1)
            )

            4 -> "can not extract audio from an image file!"
            5 -> "Audio track is full, no extracting action!"
            6 -> "method->freeze mediaInfo is null"
            // Codes 7 and 8 return exactly the same texts as codes 4 and 5.
            7 -> "can not extract audio from an image file!"
            8 -> "Audio track is full, no extracting action!"
            else -> "rank video clip exception"
        }
    }

    companion object {
        val SPLIT_ERROR = ControllerMessageType(0)
        val MAIN_HANDLER = ControllerMessageType(1)
        val TRANSITION_ERROR = ControllerMessageType(2)
        val PAIR_LIST = ControllerMessageType(3)
        val IMAGE_AUDIO_ERROR = ControllerMessageType(4)
        val AUDIO_TRACK_FULL = ControllerMessageType(5)
        val FREEZE_ERROR = ControllerMessageType(6)
        val EXTRACT_IMAGE_ERROR = ControllerMessageType(7)
        val AUDIO_TRACK_FULL_ALT = ControllerMessageType(8)
        @JvmField val RANK_ERROR = ControllerMessageType(9)
    }
}
