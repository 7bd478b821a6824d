/*
 * Supplies the VIP center's fixed data by type code. Type 0 gives four stat strings; types 1 to 4
 * give eight view counts, tags, titles and GIF preview paths; type 5 gives a key-value store. Each
 * code has one companion instance. The lists for types 1 to 4 line up by index, so adding a card
 * means adding one entry to each list.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import coil.request.p_2
import com.tencent.mmkv.MMKV

class VipCenterItemsProvider(@JvmField val type: Int) : () -> Any? {

    companion object {
        @JvmField
        val statsProvider = VipCenterItemsProvider(0)
        @JvmField
        val viewCountsProvider = VipCenterItemsProvider(1)
        @JvmField
        val tagsProvider = VipCenterItemsProvider(2)
        @JvmField
        val titlesProvider = VipCenterItemsProvider(3)
        @JvmField
        val previewPathsProvider = VipCenterItemsProvider(4)
        @JvmField
        val prefsProvider = VipCenterItemsProvider(5)
    }

    fun items(): List<String> {
        return when (type) {
            0 -> {
                // The cast throws ClassCastException if vipStatPrefs holds anything else. Missing
                // keys show the defaults 13 and 1, and the last two values never change.
                val prefs = VipStatTracker.vipStatPrefs.value as android.content.SharedPreferences
                listOf(
                    prefs.getInt("ads_skipped", 13).toString(),
                    prefs.getInt("watermark_removed", 1).toString(),
                    "3000+",
                    "22",
                )
            }
            1 -> listOf("\uD83D\uDD25899K", "\uD83D\uDD25787K", "\uD83D\uDD25753K", "\uD83D\uDD25732K", "\uD83D\uDD25676K", "\uD83D\uDD25628K", "\uD83D\uDD25596K", "\uD83D\uDD25586K")
            2 -> listOf("hot", "hot", "motion", "love", "Blade2", "hot", "glitch", "love")
            3 -> listOf("Halloween", "Blade1", "Zoom Lens", "Puzzle", "Blade2", "Rolling Film", "Glitch", "Puzzle")
            else -> listOf(
                "fx/previews/Halloween1.gif",
                "fx/previews/hot_Blade1_Blade1_2023-08-11.gif",
                "fx/previews/Motion_ZoomLens_a.gif",
                "fx/previews/hot_Puzzle_Puzzle_2024-01-24.gif",
                "fx/previews/hot_Blade2_Blade2_2023-08-11.gif",
                "fx/previews/retro_Rolling_Film_2023-01-06.gif",
                "fx/previews/Glitch2V3.gif",
                "fx/previews/love_Puzzle_Puzzle_2024-01-19.gif",
            )
        }
    }

    override fun invoke(): Any {
        return when (type) {
            // Type 5 never reaches items(), which would map it to the preview paths.
            0, 1, 2, 3, 4 -> items()
            else -> try {
                // Any failure opening the MMKV store falls back to a private SharedPreferences
                // file of the same name.
                MMKV.o("vip_center_prefs")
            } catch (e: Throwable) {
                p_2.c().getSharedPreferences("vip_center_prefs", 0)
            }
        }
    }
}
