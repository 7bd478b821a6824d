/*
 * Fills an Android Bundle with analytics event parameters, and a fixed integer index chooses which
 * string keys and values are written. An instance keeps only that index. App.debugEnabled and
 * AppSettings.isVip() are read on each call, so the shared companion instances report the state at
 * the moment the bundle is built.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App

internal class AnalyticsBundleSetter(private val index: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = applyEventParams(bundle)

    private fun applyEventParams(bundle: Bundle) {
        // Computed on every call, even for branches that ignore it.
        val debug = if (App.debugEnabled) "yes" else "no"
        // putString replaces any existing value under the same key. Indexes 0–2, 4, 5, 7–9, 11–14,
        // 19, 21 and 23 write only "is_first".
        when (index) {
            0 -> bundle.putString("is_first", debug)
            1 -> bundle.putString("is_first", debug)
            2 -> bundle.putString("is_first", debug)
            // Indexes 3, 20 and 22 write only "type" = "volume".
            3 -> bundle.putString("type", "volume")
            4 -> bundle.putString("is_first", debug)
            5 -> bundle.putString("is_first", debug)
            6 -> {
                bundle.putString("entrance", "2_menu")
                bundle.putString("type", "video")
            }
            7 -> bundle.putString("is_first", debug)
            8 -> bundle.putString("is_first", debug)
            9 -> bundle.putString("is_first", debug)
            // Example: with App.debugEnabled true, index 10 leaves the bundle holding "is_first" =
            // "yes" and "opacity" = "0".
            10 -> {
                bundle.putString("is_first", debug)
                bundle.putString("opacity", "0")
            }
            11 -> bundle.putString("is_first", debug)
            12 -> bundle.putString("is_first", debug)
            13 -> bundle.putString("is_first", debug)
            14 -> bundle.putString("is_first", debug)
            // Indexes 15 and 17 write "type" = "filter", and 16 and 18 write "type" = "adjust";
            // each pair's branches are identical.
            15 -> {
                bundle.putString("type", "filter")
            }
            16 -> {
                bundle.putString("type", "adjust")
            }
            17 -> bundle.putString("type", "filter")
            18 -> bundle.putString("type", "adjust")
            19 -> bundle.putString("is_first", debug)
            20 -> bundle.putString("type", "volume")
            21 -> bundle.putString("is_first", debug)
            22 -> bundle.putString("type", "volume")
            23 -> bundle.putString("is_first", debug)
            24 -> {
                bundle.putString("option", "fx")
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            else -> {
                bundle.putString("option", "fx")
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
        }
    }

    /**
     * Several entries share an index. VARIANT_0, VOLUME_TAP_PARAMS and VIDEO_REVERSE_FAIL all use
     * 0, so they write the same keys, though each is a separate instance.
     */
    companion object {
        val VARIANT_0 = AnalyticsBundleSetter(0)
        val VARIANT_1 = AnalyticsBundleSetter(1)
        val VARIANT_2 = AnalyticsBundleSetter(2)
        val VARIANT_3 = AnalyticsBundleSetter(3)
        val VARIANT_4 = AnalyticsBundleSetter(4)
        val VARIANT_5 = AnalyticsBundleSetter(5)
        val VARIANT_6 = AnalyticsBundleSetter(6)
        val VARIANT_7 = AnalyticsBundleSetter(7)
        val VARIANT_8 = AnalyticsBundleSetter(8)
        val VARIANT_9 = AnalyticsBundleSetter(9)
        val VARIANT_10 = AnalyticsBundleSetter(10)
        val VARIANT_11 = AnalyticsBundleSetter(11)
        val VARIANT_12 = AnalyticsBundleSetter(12)
        val VARIANT_13 = AnalyticsBundleSetter(13)
        val VARIANT_14 = AnalyticsBundleSetter(14)
        val VARIANT_15 = AnalyticsBundleSetter(15)
        val VARIANT_16 = AnalyticsBundleSetter(16)
        val VARIANT_17 = AnalyticsBundleSetter(17)
        val VARIANT_18 = AnalyticsBundleSetter(18)
        val VARIANT_19 = AnalyticsBundleSetter(19)
        val VARIANT_20 = AnalyticsBundleSetter(20)
        val VARIANT_21 = AnalyticsBundleSetter(21)
        val VARIANT_22 = AnalyticsBundleSetter(22)
        val VARIANT_23 = AnalyticsBundleSetter(23)
        val VARIANT_24 = AnalyticsBundleSetter(24)
        val VARIANT_25 = AnalyticsBundleSetter(25)

        // The clip menu's tap events: first-run flag, or for extract the entrance (2_menu) and type.
        @JvmField val VOLUME_TAP_PARAMS = AnalyticsBundleSetter(0)
        @JvmField val SPEED_TAP_PARAMS = AnalyticsBundleSetter(1)
        @JvmField val REVERSE_TAP_PARAMS = AnalyticsBundleSetter(2)
        @JvmField val EXTRACT_TAP_PARAMS = AnalyticsBundleSetter(6)
        // The video reverse cancel / fail events: whether this is a first run.
        @JvmField val VIDEO_REVERSE_CANCEL = AnalyticsBundleSetter(0)
        @JvmField val VIDEO_REVERSE_FAIL = AnalyticsBundleSetter(0)
    }
}
