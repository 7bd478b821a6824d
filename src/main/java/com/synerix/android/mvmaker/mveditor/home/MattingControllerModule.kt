/*
 * Supplies indexed callbacks that fill in string extras. Indices 0, 8, 10, 13 and 14 put entrance
 * and type extras on an Intent, index 1 reports whether a MediaInfo's file is unusable, and every
 * other index writes keys into a Bundle. Each instance holds only its index. The companion keeps
 * one shared instance for each index from 0 to 29, plus named aliases for click handlers. The
 * value passed in must have the type its index expects, because each branch casts it with as and a
 * wrong type throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import java.io.File

/**
 * index picks the branch taken in invoke and is fixed at construction.
 */
class MattingControllerModule(val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            // Every index in this branch writes entrance and type. Index 14 also sets
            // prefer_music_pro on top of the extras it shares with 13.
            0, 8, 10, 13, 14 -> {
                val intent = value as Intent
                when (index) {
                    8 -> {
                        intent.putExtra("entrance", "home_create")
                        intent.putExtra("type", "home_icon")
                    }
                    10 -> {
                        intent.putExtra("entrance", "home_creation")
                        intent.putExtra("type", "home_icon")
                    }
                    0 -> {
                        intent.putExtra("entrance", "home_mine")
                        intent.putExtra("type", "banner_mine")
                    }
                    13, 14 -> {
                        intent.putExtra("entrance", "home_create")
                        intent.putExtra("type", "banner_home")
                        if (index == 14) {
                            intent.putExtra("prefer_music_pro", true)
                        }
                    }
                }
                // The Intent and Bundle branches return Unit, so only index 1 yields a meaningful
                // result.
                Unit
            }
            1 -> {
                val mediaInfo = value as MediaInfo
                // True when the file is flagged missing, its path is empty or null, or nothing
                // exists at that path. The empty check runs first, so File is never built from an
                // empty or null path.
                mediaInfo.isMissingFile || TextUtils.isEmpty(mediaInfo.validFilePath) || !File(mediaInfo.validFilePath).exists()
            }
            else -> {
                // Every remaining index casts its value to Bundle, including any index outside 0
                // to 29. An index not listed below, such as 29, falls to the else branch and
                // writes type gif.
                val bundle = value as Bundle
                when (index) {
                    2 -> bundle.putString("type", "restore json fail")
                    3 -> bundle.putString("type", "video list is empty")
                    // Indices 4 to 6 record only whether App.isFirst is set, as yes or no.
                    4, 5, 6 -> bundle.putString("is_first", if (App.isFirst) "yes" else "no")
                    7, 11 -> {
                        bundle.putString("is_first", if (App.isFirst) "yes" else "no")
                        // Indices 7 and 11 add the VIP flag alongside the first-run flag.
                        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                    }
                    9 -> bundle.putString("entrance", "home_icon")
                    12 -> bundle.putString("type", "discord")
                    15 -> bundle.putString("type", "social_media")
                    16 -> {
                        bundle.putString("type", "switch")
                        bundle.putString("option", "mine")
                    }
                    17 -> {
                        bundle.putString("type", "scrollup")
                        bundle.putString("option", "create")
                    }
                    18 -> {
                        bundle.putString("type", "switch")
                        bundle.putString("option", "create")
                    }
                    19 -> {
                        bundle.putString("type", "switch")
                        bundle.putString("option", "slideshow")
                    }
                    20 -> bundle.putString("type", "fx")
                    21 -> bundle.putString("type", "voiceover")
                    22 -> bundle.putString("type", "collart")
                    23 -> bundle.putString("type", "player")
                    24 -> bundle.putString("type", "autocut")
                    25 -> bundle.putString("type", "stt")
                    26 -> bundle.putString("type", "extract")
                    27 -> bundle.putString("type", "slomo")
                    28 -> bundle.putString("type", "music")
                    else -> bundle.putString("type", "gif")
                }
                Unit
            }
        }
    }

    /**
     * One shared instance per index from 0 to 29, so callers reuse these instead of allocating new
     * ones.
     */
    companion object {
        val ACTION_0 = MattingControllerModule(0)
        val ACTION_1 = MattingControllerModule(1)
        val ACTION_2 = MattingControllerModule(2)
        val ACTION_3 = MattingControllerModule(3)
        val ACTION_4 = MattingControllerModule(4)
        val ACTION_5 = MattingControllerModule(5)
        val ACTION_6 = MattingControllerModule(6)
        val ACTION_7 = MattingControllerModule(7)
        val ACTION_8 = MattingControllerModule(8)
        val ACTION_9 = MattingControllerModule(9)

        val ACTION_10 = MattingControllerModule(10)
        val ACTION_11 = MattingControllerModule(11)
        val ACTION_12 = MattingControllerModule(12)
        val ACTION_13 = MattingControllerModule(13)
        val ACTION_14 = MattingControllerModule(14)
        val ACTION_15 = MattingControllerModule(15)
        val ACTION_16 = MattingControllerModule(16)
        val ACTION_17 = MattingControllerModule(17)
        val ACTION_18 = MattingControllerModule(18)
        val ACTION_19 = MattingControllerModule(19)

        val ACTION_20 = MattingControllerModule(20)
        val ACTION_21 = MattingControllerModule(21)
        val ACTION_22 = MattingControllerModule(22)
        val ACTION_23 = MattingControllerModule(23)
        val ACTION_24 = MattingControllerModule(24)
        val ACTION_25 = MattingControllerModule(25)
        val ACTION_26 = MattingControllerModule(26)
        val ACTION_27 = MattingControllerModule(27)
        val ACTION_28 = MattingControllerModule(28)
        val ACTION_29 = MattingControllerModule(29)

        // The toolkit taps under the names their click handlers use.
        @JvmField
        val collartTapParams = ACTION_22
        @JvmField
        val SLOMO_TAP_PARAMS = ACTION_27
        /**
         * Index 29 is not listed in invoke, so this alias writes type gif.
         */
        @JvmField
        val toolkitTapParams = ACTION_29
        /**
         * Unlike the other aliases, this one is a ToolTypeParams built with vidma, not an indexed
         * instance.
         */
        @JvmField
        val vidmaTapParams: (Bundle) -> Unit = ToolTypeParams("vidma")
        /**
         * Index 28 writes type music.
         */
        @JvmField
        val REFRESH_TAP_PARAMS = ACTION_28

        /** Matches a clip whose media can no longer be used (ACTION_1): a loaded project drops those. */
        @JvmField
        val defaultFilter: (MediaInfo) -> Boolean = { ACTION_1(it) as Boolean }
    }
}
